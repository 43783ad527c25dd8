package com.zendebex;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FlamingPortals extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Registers the plugin as its own listener; without it onArrowLand never receives events.
        this.getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onArrowLand(ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow) {
            Block hitBlock = e.getHitBlock();
            // The hit block is null when the arrow strikes an entity rather than a block.
            if (hitBlock != null && hitBlock.getType() == Material.OBSIDIAN) {
                World world = e.getEntity().getWorld();
                Location posAbove = hitBlock.getRelative(BlockFace.UP).getLocation();

                // Only an empty space gets fire, so arrows never replace portal or solid blocks.
                if (posAbove.getBlock().getType() == Material.AIR) {
                    // Fire lights a portal in a valid frame; if it is still plain fire, clear it again
                    world.setBlockData(posAbove, Material.FIRE.createBlockData());
                    if (world.getBlockData(posAbove).getMaterial() == Material.FIRE) {
                        world.setBlockData(posAbove, Material.AIR.createBlockData());
                    }
                }
            }
        }
    }
}
