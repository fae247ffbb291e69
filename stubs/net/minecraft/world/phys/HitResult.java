// Stand-in for Minecraft.
package net.minecraft.world.phys;

public interface HitResult {
  /**
   * No ENTITY type here.
   */
  enum Type { MISS, BLOCK }
  default Type getType() { return Type.MISS; }
}
