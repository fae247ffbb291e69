// Stand-in for Minecraft; ids are plain strings.
package net.minecraft.resources;

public interface Identifier {
  static String fromNamespaceAndPath(String namespace, String path) { return namespace + ":" + path; }
}
