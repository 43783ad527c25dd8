// Stand-in for Bukkit.
package org.bukkit.block;

public enum BlockFace {
    UP, DOWN
}
