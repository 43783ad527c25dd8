// Stand-in for Bukkit.
package org.bukkit.entity;

public enum EntityType {
    COW, HUSK, ZOMBIE, PLAYER, ARROW
}
