// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World world, int x, int y, int z) {
    /**
     * Coordinates are ints here, not Bukkit's doubles, so the block is taken as is.
     */
    public Block getBlock() {
        return new Block(world, x, y, z);
    }
}
