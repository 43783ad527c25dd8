// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public record BlockState(Block block, Material type) {
    public boolean update(boolean force, boolean applyPhysics) {
        // Both flags are ignored here; Bukkit returns false without force when the block's type
        // has changed.
        block.setType(type);
        return true;
    }
}
