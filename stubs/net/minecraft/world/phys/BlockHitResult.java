// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Carries no hit location, unlike Minecraft's.
 */
public record BlockHitResult(BlockPos getBlockPos, Direction getDirection) implements HitResult {
  @Override public Type getType() { return Type.BLOCK; }
}
