/*
 * Runs timed bedrock breaking with the void chisel on the server, keeping at most one session per
 * player in SESSIONS. receive creates, restarts, refreshes or ends a player's session from client
 * input, and tick advances each session once per server tick. A session lasts only while its
 * player stays online in the same level, keeps sending input and passes valid; otherwise its crack
 * overlay is cleared and the session is dropped. After REQUIRED_TICKS ticks, tryBreak checks
 * again, posts a break event, sets the block to air and wears the tool.
 */
package dev.norrovan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class BedrockMiningServer {
  /**
   * Number of consecutive server ticks a session must survive before the block breaks.
   */
  public static final int REQUIRED_TICKS = 8;
  /**
   * Largest allowed gap in game ticks since the last input. ClientHooks resends every fourth tick,
   * which keeps a held session well inside this limit.
   */
  private static final int HEARTBEAT_TIMEOUT = 12;
  /**
   * Keyed by player UUID, so a new target replaces the player's earlier session.
   */
  private static final Map<UUID, Session> SESSIONS = new HashMap<>();

  private BedrockMiningServer() {}

  private static final class Session {
    final BlockPos pos;
    final ServerLevel level;
    final int crackId;
    int progress;
    long lastInputTick;

    Session(ServerPlayer player, BlockPos pos) {
      // The position is stored as an immutable copy because it is compared against later packets.
      this.pos = pos.immutable();
      this.level = player.level();
      // Negative id keeps this crack overlay apart from the ones of real breakers.
      this.crackId = -(100_000 + player.getId());
      // The heartbeat clock starts at creation, so a new session gets the full timeout.
      this.lastInputTick = this.level.getGameTime();
    }

    void stop() {
      // A progress value of -1 removes this session's crack overlay for clients.
      this.level.destroyBlockProgress(this.crackId, this.pos, -1);
    }
  }

  /**
   * A null pos means the client stopped mining, and an invalid pos is treated the same way; either
   * one ends any existing session.
   */
  public static void receive(ServerPlayer player, BlockPos pos) {
    UUID id = player.getUUID();
    Session old = SESSIONS.get(id);
    if (pos == null || !valid(player, pos)) {
      if (old != null) {
        old.stop();
        SESSIONS.remove(id);
      }
      return;
    }
    // A different block or level restarts progress from zero. The same block only refreshes the
    // heartbeat and keeps the progress already made.
    if (old == null || !old.pos.equals(pos) || old.level != player.level()) {
      if (old != null) {
        old.stop();
      }
      SESSIONS.put(id, new Session(player, pos));
    } else {
      old.lastInputTick = player.level().getGameTime();
    }
  }

  public static void tick(ServerTickEvent.Post event) {
    Iterator<Map.Entry<UUID, Session>> iterator = SESSIONS.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<UUID, Session> entry = iterator.next();
      ServerPlayer player = event.getServer().getPlayerList().getPlayer(entry.getKey());
      Session session = entry.getValue();
      if (player == null
          || player.level() != session.level
          || session.level.getGameTime() - session.lastInputTick > HEARTBEAT_TIMEOUT
          || !valid(player, session.pos)) {
        session.stop();
        iterator.remove();
        continue;
      }
      // Progress values 1 to 7 give stages 1, 2, 3, 5, 6, 7 and 8; the eighth tick breaks the
      // block instead.
      session.progress++;
      if (session.progress >= REQUIRED_TICKS) {
        tryBreak(player, session);
        // The overlay is cleared whether or not tryBreak actually removed the block.
        session.stop();
        iterator.remove();
      } else {
        int stage = Math.min(9, session.progress * 10 / REQUIRED_TICKS);
        session.level.destroyBlockProgress(session.crackId, session.pos, stage);
      }
    }
  }

  /**
   * Requires the chisel in the main hand, a player who is neither in creative nor a spectator and
   * may build, and loaded bedrock inside the world border that the player may modify. The player's
   * own look ray must also land on that exact block, so the server does not rely on the position
   * the client sent.
   */
  private static boolean valid(ServerPlayer player, BlockPos pos) {
    ServerLevel level = player.level();
    ItemStack stack = player.getMainHandItem();
    if (!stack.is(NorroVan.VOID_CHISEL.get()) || player.isCreative() || player.isSpectator() || !player.getAbilities().mayBuild) return false;
    if (!level.getWorldBorder().isWithinBounds(pos) || !level.hasChunkAt(pos)) return false;
    if (!level.getBlockState(pos).is(Blocks.BEDROCK) || !level.mayInteract(player, pos)
        || !player.mayUseItemAt(pos, Direction.UP, stack)) return false;
    // The ray uses the player's block reach and ignores fluids.
    HitResult hit = player.pick(player.blockInteractionRange(), 1.0F, false);
    return hit instanceof BlockHitResult blockHit
        && blockHit.getBlockPos().equals(pos)
        && player.mayUseItemAt(pos, blockHit.getDirection(), stack);
  }

  private static void tryBreak(ServerPlayer player, Session session) {
    ServerLevel level = session.level;
    BlockPos pos = session.pos;
    // Checked again because the block or the player's state may have changed since this tick's
    // earlier check.
    if (!valid(player, pos)) return;
    BlockState old = level.getBlockState(pos);
    BreakBlockEvent breakEvent = new BreakBlockEvent(level, pos, old, player);
    NeoForge.EVENT_BUS.post(breakEvent);
    // If the event is cancelled, the block is no longer bedrock, or setBlock fails, nothing
    // happens and the tool is not worn.
    if (breakEvent.isCanceled() || !level.getBlockState(pos).is(Blocks.BEDROCK) || !level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL)) return;
    level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(old));
    ItemStack tool = player.getMainHandItem();
    // Each break adds one damage. With a durability of 5, the breaks starting from damage 0 to 3
    // raise damage to 1 through 4, and the fifth break reaches 5 and consumes the chisel.
    int damage = tool.getDamageValue() + 1;
    if (damage >= tool.getMaxDamage()) tool.shrink(1);
    else tool.setDamageValue(damage);
  }
}
