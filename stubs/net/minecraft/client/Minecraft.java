// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.server.level.*;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public ServerPlayer player;
  public ServerLevel level;
  public HitResult hitResult;
  public IPayloadContext connection;
  public Gui gui = new Gui(null);
  public final Options options = new Options();
  public static Minecraft getInstance() { return INSTANCE; }
  public IPayloadContext getConnection() { return connection; }
  /**
   * Unlike Minecraft's argument-free tick, this only sets the attack key, picks the hit and posts
   * ClientTickEvent.Post.
   */
  public void tick(boolean attack) {
    options.keyAttack = new KeyMapping(attack);
    hitResult = player.pick(player.blockInteractionRange(), 1.0F, false);
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
  public record Gui(Object screen) {}
  public static final class Options { public KeyMapping keyAttack = new KeyMapping(false); }
  public record KeyMapping(boolean isDown) {}
}
