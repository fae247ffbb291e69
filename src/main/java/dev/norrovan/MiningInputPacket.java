/*
 * Carries the client's mining input to the server as a packed block position and an active flag.
 * The codec writes and reads the position as a var-long followed by the boolean. On receipt, an
 * inactive packet becomes a null position, so the server ends the session and ignores the
 * position.
 */
package dev.norrovan;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MiningInputPacket(long pos, boolean active) implements CustomPacketPayload {
  public static final Type<MiningInputPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath(NorroVan.MOD_ID, "mining_input"));
  public static final StreamCodec<FriendlyByteBuf, MiningInputPacket> CODEC = StreamCodec.of(
      (b, p) -> { b.writeVarLong(p.pos); b.writeBoolean(p.active); },
      b -> new MiningInputPacket(b.readVarLong(), b.readBoolean()));
  @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
  public static void receive(MiningInputPacket packet, IPayloadContext ctx) {
    // The packet is acted on only when the sending player is a server-side player.
    if (ctx.player() instanceof ServerPlayer player) BedrockMiningServer.receive(player, packet.active ? BlockPos.of(packet.pos) : null);
  }
}
