// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.function.Function;
import net.minecraft.world.item.Item;

public final class DeferredRegister {
  public static Items createItems(String modId) { return new Items(); }
  public static final class Items extends ArrayList<Runnable> {
    public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
      DeferredItem<I> item = new DeferredItem<>();
      add(() -> item.value = factory.apply(new Item.Properties()));
      return item;
    }
    /**
     * Ignores the bus and builds every item at once.
     */
    public void register(Object bus) { forEach(Runnable::run); }
  }
}
