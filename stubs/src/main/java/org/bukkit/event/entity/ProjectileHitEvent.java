// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/**
 * Lacks Bukkit's hit entity and face.
 */
public record ProjectileHitEvent(Entity getEntity, Block getHitBlock) {
}
