// Stand-in for NeoForge.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.*;

public class BreakBlockEvent extends Event implements ICancellableEvent {
  public final ServerPlayer player;
  public BreakBlockEvent(Object level, Object pos, Object state, ServerPlayer player) { this.player = player; }
}
