// Stand-in for Minecraft; the server is its own player list.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class MinecraftServer extends HashMap<UUID, ServerPlayer> {
  public final ServerLevel level = new ServerLevel();
  public MinecraftServer getPlayerList() { return this; }
  public ServerPlayer getPlayer(UUID id) { return get(id); }
  /**
   * Posts only ServerTickEvent.Post, unlike NeoForge, which also posts Pre.
   */
  public void tick() {
    level.gameTime++;
    NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
  }
}
