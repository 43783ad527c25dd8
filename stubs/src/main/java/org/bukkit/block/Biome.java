// Stand-in for Bukkit.
package org.bukkit.block;

public enum Biome {
    PLAINS, DESERT, BADLANDS, ERODED_BADLANDS, WOODED_BADLANDS
}
