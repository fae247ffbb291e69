// Stand-in for Minecraft; the level is its own world border.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
  public long gameTime;
  public int borderRadius = 29_999_984;
  public final Map<Integer, Integer> cracks = new HashMap<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  public long getGameTime() { return gameTime; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public boolean setBlock(BlockPos pos, BlockState state, int flags) { return !state.equals(blocks.put(pos, state)); }
  public void destroyBlockProgress(int id, BlockPos pos, int stage) { if (stage < 0) cracks.remove(id); else cracks.put(id, stage); }
  public ServerLevel getWorldBorder() { return this; }
  public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.x()) < borderRadius && Math.abs(pos.z()) < borderRadius; }
  /**
   * True only where a block was set, unlike Minecraft's loaded-chunk check.
   */
  public boolean hasChunkAt(BlockPos pos) { return blocks.containsKey(pos); }
  /**
   * Ignores the player, unlike Minecraft, which also checks spawn protection.
   */
  public boolean mayInteract(ServerPlayer player, BlockPos pos) { return isWithinBounds(pos); }
  // Particles and sound are the renderer's.
  public void levelEvent(int type, BlockPos pos, int data) {}
}
