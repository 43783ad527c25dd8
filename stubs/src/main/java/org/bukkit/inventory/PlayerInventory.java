// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack hand;

    public ItemStack getItemInMainHand() {
        return hand != null ? hand : new ItemStack(Material.AIR, 0);
    }

    /**
     * The slot is ignored; every call sets the main hand.
     */
    public void setItem(EquipmentSlot slot, ItemStack item) {
        hand = item;
    }
}
