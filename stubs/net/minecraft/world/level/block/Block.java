// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
  public static final int UPDATE_ALL = 3;
  /**
   * The block's hash code, not a registry id.
   */
  public static int getId(BlockState state) { return state.block().hashCode(); }
  public BlockState defaultBlockState() { return new BlockState(this); }
}
