// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
  private final Item item;
  private int count, damage;
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public boolean is(Item other) { return count > 0 && item == other; }
  public int getDamageValue() { return damage; }
  /**
   * No clamping to 0 through max damage, unlike Minecraft.
   */
  public void setDamageValue(int damage) { this.damage = damage; }
  public int getMaxDamage() { return item.durability; }
  public void shrink(int amount) { count -= amount; }
}
