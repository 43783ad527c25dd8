// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Only these few materials exist here; Bukkit's Material has many more.
 */
public enum Material {
    AIR(false, false), WATER(false, false), FIRE(false, false), NETHER_PORTAL(false, false),
    OBSIDIAN(true, true), STONE(true, true), SAND(true, true), RED_SAND(true, true), GLASS(true, false),
    DIAMOND_SWORD(false, false);

    private final boolean solid;
    private final boolean occluding;

    Material(boolean solid, boolean occluding) {
        this.solid = solid;
        this.occluding = occluding;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isOccluding() {
        return occluding;
    }

    public BlockData createBlockData() {
        return new BlockData(this);
    }
}
