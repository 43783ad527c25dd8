// Stand-in for Bukkit.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

    public boolean hasEnchant(Enchantment enchantment) {
        return enchants.containsKey(enchantment);
    }

    public int getEnchantLevel(Enchantment enchantment) {
        return enchants.getOrDefault(enchantment, 0);
    }

    /**
     * Takes no ignoreLevelRestriction flag and returns nothing, unlike Bukkit's boolean result.
     */
    public void addEnchant(Enchantment enchantment, int level) {
        enchants.put(enchantment, level);
    }
}
