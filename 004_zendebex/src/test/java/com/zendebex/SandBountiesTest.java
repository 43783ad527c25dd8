/*
 * Kills mobs through EntityDeathEvent on a stub world and checks which drops the plug-in adds, by
 * biome, fire, mob type and the killer's Looting. Each check repeats a death 200 times and
 * compares the set of distinct outcomes, so it asserts which outcomes occur, not how often.
 */
package com.zendebex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SandBountiesTest {
    @TempDir
    File folder;
    Server server;
    World world = new World();

    @BeforeEach
    void load() throws Exception {
        server = new Server(folder);
        server.loadPlugin(new File("target/classes"));
    }

    // What each of 200 deaths drops, as "[amount TYPE]" or "[]".
    private Set<String> drops(EntityType type, Biome biome, int fireTicks, Player killer) {
        Location location = new Location(world, 0, 0, 0);
        // Biomes are kept per block; Block is a record, so the block of each spawn location equals
        // this key.
        world.biomes.put(location.getBlock(), biome);
        Set<String> seen = new HashSet<>();
        // With 200 tries an outcome of chance 1/2 is missed with chance 2^-200, so every possible
        // outcome shows up in practice.
        for (int i = 0; i < 200; i++) {
            LivingEntity entity = (LivingEntity) world.spawnEntity(location, type);
            entity.setFireTicks(fireTicks);
            entity.setKiller(killer);
            List<ItemStack> drops = new ArrayList<>();
            server.getPluginManager().callEvent(new EntityDeathEvent(entity, drops));
            // An empty drop list gives "[]"; one stack of one sand gives "[1 SAND]".
            seen.add(drops.stream().map(drop -> drop.getAmount() + " " + drop.getType()).toList().toString());
        }
        return seen;
    }

    @Test
    void desertHuskDropsSandHalfTheTime() {
        assertEquals(Set.of("[]", "[1 SAND]"), drops(EntityType.HUSK, Biome.DESERT, 0, null));
    }

    @Test
    void dropDependsOnBiomeFireMobAndLooting() {
        for (Biome badlands : List.of(Biome.BADLANDS, Biome.ERODED_BADLANDS, Biome.WOODED_BADLANDS)) {
            assertEquals(Set.of("[]", "[1 RED_SAND]"), drops(EntityType.HUSK, badlands, 0, null));
        }
        // In plains only a burning husk, here with 100 fire ticks, is expected to drop anything,
        // and then glass.
        assertEquals(Set.of("[]", "[1 GLASS]"), drops(EntityType.HUSK, Biome.PLAINS, 100, null));
        assertEquals(Set.of("[]"), drops(EntityType.HUSK, Biome.PLAINS, 0, null));
        assertEquals(Set.of("[]"), drops(EntityType.ZOMBIE, Biome.DESERT, 0, null));
        Player killer = new Player(null, null);
        killer.getInventory().setItem(EquipmentSlot.HAND, new ItemStack(Material.DIAMOND_SWORD, 1));
        killer.getInventory().getItemInMainHand().getItemMeta().addEnchant(Enchantment.LOOT_BONUS_MOBS, 3);
        // Looting III widens the expected amounts to 1 through 4, with no drop still possible.
        assertEquals(Set.of("[]", "[1 SAND]", "[2 SAND]", "[3 SAND]", "[4 SAND]"), drops(EntityType.HUSK, Biome.DESERT, 0, killer));
    }
}
