/*
 * Checks the mod's payloads, crack stages, blocks and chisel damage through Example's steps. TABS
 * loads the mod once as the class initialises, and newWorld builds each test a fresh world and
 * gives the shared Minecraft singleton a connection that counts payloads in sent. hold ticks the
 * client and then the server, while server.tick alone runs the server without client input.
 */
package dev.norrovan;

import static dev.norrovan.example.Example.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import org.junit.jupiter.api.*;

class NorroVanTest {
  static final BlockPos TARGET = new BlockPos(-3, -64, -5), ABOVE = new BlockPos(-3, -63, -5);
  static final List<?> TABS = load(Dist.CLIENT).stream().map(tab -> tab.items).toList();
  static final Minecraft MC = Minecraft.getInstance();
  MinecraftServer server;
  ServerPlayer player;
  int sent;

  // A released tick clears what the client kept from the last world.
  @BeforeEach
  void newWorld() {
    server = world(TARGET);
    player = MC.player;
    MC.connection = () -> { sent++; return player; };
    tick(server, false);
    // Zeroed after the released tick so each test counts only its own sends.
    sent = 0;
  }

  void hold(int ticks, boolean attack) {
    for (int i = 0; i < ticks; i++) tick(server, attack);
  }

  void aimAbove(Block block) {
    server.level.setBlock(ABOVE, block.defaultBlockState(), 0);
    player.lookingAt = ABOVE;
  }

  @Test
  void loadingRegistersTheChiselAndOnlyToolsAndUtilitiesGetsIt() {
    assertEquals(List.of(List.of(NorroVan.VOID_CHISEL.get()), List.of()), TABS);
  }

  @Test
  void clientSendsOnFirstAndEveryFourthTickNewTargetAndStopButNotBehindAScreenOrOffBedrock() {
    MC.gui = new Minecraft.Gui("inventory");
    hold(2, true);
    assertEquals(0, sent);
    MC.gui = new Minecraft.Gui(null);
    player.creative = true; // refused, so the client goes on sending
    hold(13, true);
    aimAbove(Blocks.BEDROCK);
    hold(1, true);
    hold(2, false);
    aimAbove(new Block());
    hold(2, true);
    // Four sends over the 13 held ticks (1, 5, 9, 13), one for the new target and one on release;
    // the screen ticks and the non-bedrock aim send none.
    assertEquals(6, sent);
  }

  @Test
  void aPayloadStartsMiningAtItsPositionAndAStopEndsIt() {
    ClientPacketDistributor.sendToServer(new MiningInputPacket(TARGET.asLong(), true));
    server.tick();
    assertEquals(1, crackStage(server));
    ClientPacketDistributor.sendToServer(new MiningInputPacket(TARGET.asLong(), false));
    // No server tick needed: handling the stop clears the stage.
    assertEquals(-1, crackStage(server));
  }

  @Test
  void aNewTargetRestartsEightTicksBreakItAndTheFifthBreakUsesTheChiselUp() {
    hold(3, true);
    aimAbove(Blocks.BEDROCK);
    hold(4, true);
    assertEquals(5, crackStage(server));
    hold(4, true);
    assertEquals(List.of(-1, true, 1), List.of(crackStage(server), server.level.getBlockState(ABOVE).is(Blocks.AIR), player.getMainHandItem().getDamageValue()));
    player.lookingAt = TARGET;
    player.getMainHandItem().setDamageValue(4);
    hold(9, true);
    // is gives false once the count reaches 0 or the hand holds another item.
    assertEquals(false, player.getMainHandItem().is(NorroVan.VOID_CHISEL.get()));
  }

  @Test
  void aCancelledBreakLeavesTheBedrockAndTheChisel() {
    ServerPlayer breaker = player;
    // The listener outlives this test on the shared bus; matching this player keeps it from
    // cancelling breaks in later tests.
    NeoForge.EVENT_BUS.addListener(BreakBlockEvent.class, e -> e.setCanceled(e.player == breaker));
    hold(8, true);
    assertEquals(List.of(true, 0), List.of(server.level.getBlockState(TARGET).is(Blocks.BEDROCK), player.getMainHandItem().getDamageValue()));
  }

  @Test
  void aFailedRuleEndsTheSessionOnTheNextTick() {
    // Border radius 2 leaves TARGET outside, as |-3| is not below 2; distance 5 is past the 4.5
    // interaction range.
    List<Consumer<ServerPlayer>> rules = List.of(p -> p.getMainHandItem().shrink(1),
        p -> p.creative = true, p -> p.spectator = true, p -> p.mayBuild = false, p -> p.level.borderRadius = 2,
        p -> p.level.setBlock(TARGET, new Block().defaultBlockState(), 0), p -> p.lookingAt = ABOVE, p -> p.distance = 5,
        p -> p.level.gameTime += 12, p -> server.remove(p.getUUID()));
    for (Consumer<ServerPlayer> rule : rules) {
      // Called directly because @BeforeEach runs once per test, not once per rule.
      newWorld();
      hold(2, true);
      rule.accept(player);
      // One server tick with no client tick must end the session alone.
      server.tick();
      assertEquals(-1, crackStage(server));
    }
  }
}
