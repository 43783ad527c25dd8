// Stand-in for Bukkit.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent {
    private final boolean canBuild;
    private boolean cancelled;

    /**
     * Keeps only canBuild; Bukkit also stores the blocks, item, player and hand.
     */
    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst,
            ItemStack itemInHand, Player player, boolean canBuild, EquipmentSlot hand) {
        this.canBuild = canBuild;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean canBuild() {
        return canBuild;
    }
}
