// The start: the game's part, through the stand-in; the tests use its steps.
package dev.norrovan.example;

import java.util.List;

import dev.norrovan.NorroVan;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Example {
  private Example() {}

  // Once per JVM; gives back the tabs Tools & Utilities and Combat.
  public static List<BuildCreativeModeTabContentsEvent> load(Dist dist) {
    // Set first, so the side is in place when the mod's constructor runs.
    FMLEnvironment.dist = dist;
    // The mod's own bus, apart from NeoForge.EVENT_BUS.
    IEventBus modBus = BusBuilder.builder().build();
    // Must precede the posts below so its listeners on modBus receive them.
    new NorroVan(modBus);
    // Fills the static TO_SERVER map that sendToServer reads by payload type.
    modBus.post(new RegisterPayloadHandlersEvent());
    // post returns the event it got, so each element carries that tab's items.
    return List.of(modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)),
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.COMBAT)));
  }

  /**
   * Needs load first, as VOID_CHISEL.get() throws until its register runs; the client singleton
   * then shares this player and level, so both sides act on one world.
   */
  public static MinecraftServer world(BlockPos target) {
    MinecraftServer server = new MinecraftServer();
    ServerPlayer player = new ServerPlayer(server.level);
    server.put(player.getUUID(), player);
    // Bedrock here also makes hasChunkAt true at target.
    server.level.setBlock(target, Blocks.BEDROCK.defaultBlockState(), Block.UPDATE_ALL);
    player.mainHand = new ItemStack(NorroVan.VOID_CHISEL.get(), 1);
    player.lookingAt = target;
    Minecraft mc = Minecraft.getInstance();
    mc.player = player;
    mc.level = server.level;
    mc.connection = () -> player;
    return server;
  }

  public static void tick(MinecraftServer server, boolean attack) {
    // Client first, so a payload sent this tick is handled before the server tick.
    Minecraft.getInstance().tick(attack);
    server.tick();
  }

  public static int crackStage(MinecraftServer server) {
    // Key is -(100000 + player id): id 42 reads key -100042; no entry gives -1.
    return server.level.cracks.getOrDefault(-(100_000 + Minecraft.getInstance().player.getId()), -1);
  }

  public static void main(String[] args) {
    // One to nine digits, so parseInt cannot overflow.
    if (args.length == 0 || !args[0].matches("\\d{1,9}")) {
      System.out.println("Usage: mvn -q compile exec:java -Dexec.args=<ticks to hold attack>");
      return;
    }
    load(Dist.CLIENT).forEach(tab -> System.out.println(tab.getTabKey() + " tab: " + (tab.items.contains(NorroVan.VOID_CHISEL.get()) ? "Void Chisel" : "nothing")));
    BlockPos target = new BlockPos(3, -64, -7);
    MinecraftServer server = world(target);
    ItemStack chisel = Minecraft.getInstance().player.getMainHandItem();
    // Three released ticks follow: with 8, ticks 1 to 8 attack and 9 to 11 do not.
    for (int tick = 1, held = Integer.parseInt(args[0]); tick <= held + 3; tick++) {
      tick(server, tick <= held);
      System.out.printf("tick %d: crack %d, %s, chisel damage %d%n", tick, crackStage(server),
          server.level.getBlockState(target).is(Blocks.BEDROCK) ? "bedrock" : "air", chisel.getDamageValue());
    }
  }
}
