// Stand-in for Bukkit.
package org.bukkit.block;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
    public Material getType() {
        return world.blocks.getOrDefault(this, Material.AIR);
    }

    public void setType(Material type) {
        world.blocks.put(this, type);
        if (type == Material.FIRE && !lightPortal(1, 0)) {
            lightPortal(0, 1);
        }
    }

    // As the game does: fire in air closed in by obsidian in a vertical plane becomes a portal.
    private boolean lightPortal(int dx, int dz) {
        Set<Block> inside = new HashSet<>();
        Deque<Block> todo = new ArrayDeque<>(List.of(this));
        while (!todo.isEmpty()) {
            Block block = todo.pop();
            Material type = block.getType();
            if (type == Material.OBSIDIAN || !inside.add(block)) continue;
            // Any closed air region of up to 441 cells becomes portal here, whatever its shape;
            // the game needs a rectangle 2 to 21 wide and 3 to 21 tall.
            if (type != Material.AIR && type != Material.FIRE || inside.size() > 21 * 21) return false;
            todo.addAll(List.of(block.getRelative(dx, 0, dz), block.getRelative(-dx, 0, -dz),
                    block.getRelative(0, 1, 0), block.getRelative(0, -1, 0)));
        }
        inside.forEach(block -> world.blocks.put(block, Material.NETHER_PORTAL));
        return true;
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return new Block(world, x + modX, y + modY, z + modZ);
    }

    public Block getRelative(BlockFace face) {
        return getRelative(0, face == BlockFace.UP ? 1 : -1, 0);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public boolean isEmpty() {
        return getType() == Material.AIR;
    }

    public BlockState getState() {
        return new BlockState(this, getType());
    }

    public Biome getBiome() {
        return world.biomes.getOrDefault(this, Biome.PLAINS);
    }
}
