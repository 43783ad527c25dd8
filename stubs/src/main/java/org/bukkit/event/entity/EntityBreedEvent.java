// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityBreedEvent {
    private final LivingEntity child;
    private final LivingEntity breeder;
    private int experience;

    /**
     * Has no mother, father or bred-with item, unlike Bukkit's event.
     */
    public EntityBreedEvent(LivingEntity child, LivingEntity breeder, int experience) {
        this.child = child;
        this.breeder = breeder;
        this.experience = experience;
    }

    public LivingEntity getBreeder() {
        return breeder;
    }

    public LivingEntity getEntity() {
        return child;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
