// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public interface ClientTickEvent {
  class Post extends Event {}
}
