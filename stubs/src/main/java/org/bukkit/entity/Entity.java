// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class here; Bukkit's Entity is an interface.
 */
public class Entity {
    private final EntityType type;
    private final Location location;
    private int fireTicks;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public World getWorld() {
        return location.world();
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }
}
