/*
 * Polls input on every client tick and turns it into mining packets. A start packet goes out when
 * the targeted bedrock changes, a refresh goes out every fourth tick while the target stays the
 * same, and one stop packet goes out when the input ends. target and heartbeat persist between
 * ticks as static state.
 */
package dev.norrovan.client;

import dev.norrovan.MiningInputPacket;
import dev.norrovan.NorroVan;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientHooks {
  private static BlockPos target;
  private static int heartbeat;

  private ClientHooks() {}

  public static void register() {
    NeoForge.EVENT_BUS.addListener(ClientHooks::onClientTick);
  }

  public static void onClientTick(ClientTickEvent.Post event) {
    Minecraft mc = Minecraft.getInstance();
    BlockPos next = null;
    // Mining counts only with no screen open, the attack key held, the chisel in the main hand,
    // and the crosshair on a block the client sees as bedrock.
    if (mc.player != null && mc.level != null && mc.gui.screen() == null
        && mc.options.keyAttack.isDown()
        && mc.player.getMainHandItem().is(NorroVan.VOID_CHISEL.get())
        && mc.hitResult instanceof BlockHitResult hit
        && hit.getType() == HitResult.Type.BLOCK
        && mc.level.getBlockState(hit.getBlockPos()).is(Blocks.BEDROCK)) {
      next = hit.getBlockPos();
    }
    if (next == null) {
      // The stop packet is sent once, only if a target was active and a connection exists.
      if (target != null && mc.getConnection() != null)
        ClientPacketDistributor.sendToServer(new MiningInputPacket(0L, false));
      target = null;
      heartbeat = 0;
      return;
    }
    // A new target resets the heartbeat count. Staying on the same target counts ticks, so four
    // ticks of the same target trigger a resend.
    if (!next.equals(target)) {
      target = next.immutable();
      heartbeat = 0;
      ClientPacketDistributor.sendToServer(new MiningInputPacket(target.asLong(), true));
    } else if (++heartbeat >= 4) {
      // Resend periodically so the server session does not time out.
      heartbeat = 0;
      ClientPacketDistributor.sendToServer(new MiningInputPacket(target.asLong(), true));
    }
  }
}
