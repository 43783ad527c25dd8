/*
 * Fires right-click-air events at a stub player and checks, through the block at the origin and
 * the count left in the hand, how the plug-in in target/classes places the held block onto water.
 * Each test loads it into a new server on a fresh temporary folder, and the player stands two
 * blocks above the water looking down.
 */
package com.zendebex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuoyantBlocksTest {
    @TempDir
    File folder;
    Server server;
    World world = new World();
    Block water = new Block(world, 0, 0, 0);
    /**
     * Facing down from y 2, the stub's target walk passes the air at y 2 and y 1 and stops at the
     * water at y 0.
     */
    Player player = new Player(new Location(world, 0, 2, 0), BlockFace.DOWN);

    @BeforeEach
    void load() throws Exception {
        server = new Server(folder);
        server.loadPlugin(new File("target/classes"));
        water.setType(Material.WATER);
    }

    // Right-clicks air holding the stack; returns what is left in the hand.
    private int rightClick(Material held, int amount) {
        ItemStack item = new ItemStack(held, amount);
        player.getInventory().setItem(EquipmentSlot.HAND, item);
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item, EquipmentSlot.HAND));
        return player.getInventory().getItemInMainHand().getAmount();
    }

    @Test
    void placesHeldBlockOnWaterAndShrinksStack() {
        assertEquals(1, rightClick(Material.STONE, 2));
        assertEquals(Material.STONE, water.getType());
    }

    @Test
    void cancelledPlaceEventPutsWaterBackAndKeepsItem() {
        // Cancels every BlockPlaceEvent fired while the click is handled; the water must then come
        // back and both items stay in the hand.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void cancel(BlockPlaceEvent event) {
                event.setCancelled(true);
            }
        }, null);
        assertEquals(2, rightClick(Material.STONE, 2));
        assertEquals(Material.WATER, water.getType());
    }

    @Test
    void glassOrNoWaterPlaceNothingAndALastItemStaysInCreativeOnly() {
        assertEquals(2, rightClick(Material.GLASS, 2));
        assertEquals(Material.WATER, water.getType());
        // One stone in survival is used up, leaving zero, and turns the water to stone.
        assertEquals(0, rightClick(Material.STONE, 1));
        // That stone now stops the target walk, so with no water there nothing is placed.
        assertEquals(2, rightClick(Material.STONE, 2));
        water.setType(Material.WATER);
        player.setGameMode(GameMode.CREATIVE);
        assertEquals(1, rightClick(Material.STONE, 1));
        assertEquals(Material.STONE, water.getType());
    }
}
