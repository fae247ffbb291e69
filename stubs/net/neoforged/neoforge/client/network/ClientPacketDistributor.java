// Stand-in for NeoForge.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ClientPacketDistributor {
  public static void sendToServer(CustomPacketPayload payload) {
    // Handles the payload at once, with no network.
    RegisterPayloadHandlersEvent.TO_SERVER.get(payload.type()).accept(payload, Minecraft.getInstance().getConnection());
  }
}
