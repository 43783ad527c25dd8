// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class here; Bukkit's Breedable is an interface.
 */
public class Breedable extends LivingEntity {
    private int age;

    public Breedable(EntityType type, Location location) {
        super(type, location);
    }

    public void setBaby() {
        if (age >= 0) {
            age = -24000;
        }
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }
}
