/*
 * Fires arrow hits at stub blocks and checks the block above the one hit. A full obsidian frame
 * must end up filled with portal blocks, while a hit with no frame to fill must leave the block
 * above as it was.
 */
package com.zendebex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlamingPortalsTest {
    @TempDir
    File folder;
    Server server;
    World world = new World();

    @BeforeEach
    void load() throws Exception {
        server = new Server(folder);
        server.loadPlugin(new File("target/classes"));
    }

    // An arrow hits the block; returns what is above it then.
    private Material shoot(Block block) {
        server.getPluginManager().callEvent(new ProjectileHitEvent(new Arrow(block.getLocation()), block));
        return block.getRelative(BlockFace.UP).getType();
    }

    @Test
    void arrowOnAFrameLightsAPortal() {
        for (int z = 0; z < 4; z++) {
            for (int y = 0; y < 5; y++) {
                // Obsidian where z is 0 or 3 or y is 0 or 4, in the plane x = 0: a frame round a
                // hole 2 wide and 3 tall.
                new Block(world, 0, y, z).setType(z % 3 == 0 || y % 4 == 0 ? Material.OBSIDIAN : Material.AIR);
            }
        }
        // Fire set above the bottom bar fails the stub's fill along x, which runs into open air
        // past 441 cells, and then fills the six hole cells along z.
        assertEquals(Material.NETHER_PORTAL, shoot(new Block(world, 0, 0, 1)));
        for (int z = 1; z < 3; z++) {
            for (int y = 1; y < 4; y++) {
                assertEquals(Material.NETHER_PORTAL, new Block(world, 0, y, z).getType());
            }
        }
    }

    @Test
    void otherHitsLeaveNoFire() {
        Block lone = new Block(world, 9, 0, 0);
        lone.setType(Material.OBSIDIAN);
        assertEquals(Material.AIR, shoot(lone));
        lone.getRelative(BlockFace.UP).setType(Material.NETHER_PORTAL);
        assertEquals(Material.NETHER_PORTAL, shoot(lone));
        lone.getRelative(BlockFace.UP).setType(Material.GLASS);
        assertEquals(Material.GLASS, shoot(lone));
        lone.setType(Material.STONE);
        assertEquals(Material.GLASS, shoot(lone));
        // An arrow with no location hitting no block must not throw.
        server.getPluginManager().callEvent(new ProjectileHitEvent(new Arrow(null), null));
    }
}
