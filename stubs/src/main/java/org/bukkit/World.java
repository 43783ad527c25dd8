// Stand-in for Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Breedable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {
    public final Map<Block, Material> blocks = new HashMap<>();
    public final Map<Block, Biome> biomes = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public void setBlockData(Location location, BlockData data) {
        location.getBlock().setType(data.getMaterial());
    }

    public BlockData getBlockData(Location location) {
        return location.getBlock().getType().createBlockData();
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Only cows are Breedable here; Bukkit gives each type its own entity class.
        Entity entity = type == EntityType.COW ? new Breedable(type, location) : new LivingEntity(type, location);
        entities.add(entity);
        return entity;
    }
}
