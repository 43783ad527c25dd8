/*
 * Adds an extra drop when a husk dies: half the time it gives glass if the husk was burning,
 * otherwise sand in a desert or red sand in a badlands biome. The stack size grows with the
 * looting level on the killer's main-hand item. On enable the plugin registers itself as its own
 * listener so the death handler runs.
 */
package com.zendebex;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class SandBounties extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        if (event.getEntityType() == EntityType.HUSK) {
            Random random = new Random();
            // Without a player killer or a looting item the stack stays at one.
            int count = 1; 

            Player player = event.getEntity().getKiller();
            if (player != null) {
                ItemStack weapon = player.getInventory().getItemInMainHand();
                ItemMeta itemMeta = weapon.getItemMeta();
                if (itemMeta != null && itemMeta.hasEnchant(Enchantment.LOOT_BONUS_MOBS)) {
                    int lootingLevel = itemMeta.getEnchantLevel(Enchantment.LOOT_BONUS_MOBS);
                    // nextInt(2 + level) yields 0 to level+1, and max lifts 0 to 1, so looting III
                    // gives 1 to 4 with 1 twice as likely as the others.
                    count = Math.max(1, random.nextInt(2 + lootingLevel));
                }
            }

            // nextDouble is in [0,1), so values below 0.5 make half of kills drop.
            double chance = random.nextDouble(); 
            double dropChance = 0.5; 

            if (chance < dropChance) {
                ItemStack drop;

                // Fire is checked before biome, so a burning husk yields glass anywhere.
                if (event.getEntity().getFireTicks() > 0) {
                    drop = new ItemStack(Material.GLASS, count);
                } else {
                    if (isInDesertBiome(event.getEntity())) {
                        drop = new ItemStack(Material.SAND, count);
                    } else if (isInBadlandsBiome(event.getEntity())) {
                        drop = new ItemStack(Material.RED_SAND, count);
                    } else {
                        // Exits without adding a drop when an unburned husk is outside both biome
                        // groups.
                        return; 
                    }
                }

                event.getDrops().add(drop);
            }
        }
    }

    private boolean isInDesertBiome(LivingEntity entity) {
        Biome biome = entity.getLocation().getBlock().getBiome();
        return biome == Biome.DESERT;
    }

    private boolean isInBadlandsBiome(LivingEntity entity) {
        Biome biome = entity.getLocation().getBlock().getBiome();
        // Any of the three badlands variants counts.
        return biome == Biome.BADLANDS || biome == Biome.ERODED_BADLANDS || biome == Biome.WOODED_BADLANDS;
    }
}
