/*
 * Entry point of the mod. It registers the void chisel item and lists it in the tools tab, and it
 * registers the client-to-server mining packet. It also attaches the server tick handler for
 * bedrock sessions and installs client input polling only on the client distribution.
 */
package dev.norrovan;

import dev.norrovan.client.ClientHooks;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(NorroVan.MOD_ID)
public final class NorroVan {
  public static final String MOD_ID = "norrovan";
  public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
  public static final DeferredItem<Item> VOID_CHISEL = ITEMS.registerItem("void_chisel",
      props -> new Item(props.pickaxe(ToolMaterial.NETHERITE, 1.0F, -2.8F).durability(5).rarity(Rarity.EPIC)));

  public NorroVan(IEventBus bus) {
    ITEMS.register(bus);
    bus.addListener(NorroVan::creativeTab);
    bus.addListener(NorroVan::network);
    // Sessions advance on every server tick after the tick completes.
    NeoForge.EVENT_BUS.addListener(BedrockMiningServer::tick);
    // ClientHooks uses client-only classes, so it is registered only when running on the client
    // distribution.
    if (FMLEnvironment.getDist() == Dist.CLIENT) ClientHooks.register();
  }

  private static void creativeTab(BuildCreativeModeTabContentsEvent event) {
    if (event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) event.accept(VOID_CHISEL.get());
  }

  private static void network(RegisterPayloadHandlersEvent event) {
    // The version string "1" must match on client and server, and the packet handler sends data
    // only from client to server.
    event.registrar("1").playToServer(MiningInputPacket.TYPE, MiningInputPacket.CODEC, MiningInputPacket::receive);
  }
}
