// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Item {
  public final int durability;
  public Item(Properties properties) { durability = properties.durability; }
  public static class Properties {
    private int durability;
    /**
     * This and rarity ignore their arguments.
     */
    public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }
    public Properties durability(int durability) { this.durability = durability; return this; }
    public Properties rarity(Rarity rarity) { return this; }
  }
}
