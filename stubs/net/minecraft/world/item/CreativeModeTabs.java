// Stand-in for Minecraft.
package net.minecraft.world.item;

public interface CreativeModeTabs {
  /**
   * Strings here, not ResourceKeys.
   */
  String TOOLS_AND_UTILITIES = "tools_and_utilities", COMBAT = "combat";
}
