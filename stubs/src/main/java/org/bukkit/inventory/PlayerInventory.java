// Stand-in for the Bukkit API (see README.md): a player's hand and helmet slots.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * A class here, while Bukkit's PlayerInventory is an interface.
 */
public class PlayerInventory {

    private final Player holder;
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);
    private ItemStack helmet = new ItemStack(Material.AIR);

    public PlayerInventory(Player holder) {
        this.holder = holder;
    }

    public Player getHolder() {
        return holder;
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    @Override
    public String toString() {
        return "hand " + itemInMainHand + ", helmet " + helmet;
    }
}
