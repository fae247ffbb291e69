// Stand-in for Minecraft; the player is its own abilities.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;

public class ServerPlayer {
  private final UUID uuid = UUID.randomUUID();
  public ServerLevel level;
  public ItemStack mainHand;
  public boolean creative, spectator, mayBuild = true;
  public BlockPos lookingAt;
  public double distance;
  public ServerPlayer(ServerLevel level) { this.level = level; }
  public ServerLevel level() { return level; }
  public int getId() { return uuid.hashCode(); }
  public UUID getUUID() { return uuid; }
  public ItemStack getMainHandItem() { return mainHand; }
  public boolean isCreative() { return creative; }
  public boolean isSpectator() { return spectator; }
  public ServerPlayer getAbilities() { return this; }
  /**
   * Ignores all its arguments.
   */
  public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return mayBuild; }
  public double blockInteractionRange() { return 4.5; }
  /**
   * No ray trace: hits lookingAt, face always UP, while distance is within range.
   */
  public HitResult pick(double range, float partialTick, boolean fluids) {
    return lookingAt != null && distance <= range ? new BlockHitResult(lookingAt, Direction.UP) : new HitResult() {};
  }
}
