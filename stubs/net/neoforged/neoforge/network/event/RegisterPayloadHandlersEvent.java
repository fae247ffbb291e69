// Stand-in for NeoForge, with the registrar.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends Event {
  public static final Map<Object, BiConsumer<CustomPacketPayload, IPayloadContext>> TO_SERVER = new HashMap<>();
  /**
   * Returns itself, not a PayloadRegistrar; the version is ignored.
   */
  public RegisterPayloadHandlersEvent registrar(String version) { return this; }
  public <T extends CustomPacketPayload> void playToServer(Object type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    // Handlers run in place after an in-memory codec round trip, not over the network.
    TO_SERVER.put(type, (payload, context) -> {
      FriendlyByteBuf buf = new FriendlyByteBuf();
      codec.encoder().accept(buf, (T) payload);
      handler.accept(codec.decoder().apply(buf), context);
    });
  }
}
