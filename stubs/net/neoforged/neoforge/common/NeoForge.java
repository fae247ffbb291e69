// Stand-in for NeoForge: the game bus, a real one from the event bus library.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public interface NeoForge {
  IEventBus EVENT_BUS = BusBuilder.builder().build();
}
