/*
 * Lets a player who right-clicks air while aiming within five blocks at water, with empty space
 * above it, turn that water into the held solid, occluding block. The block is set first. A
 * synthetic BlockPlaceEvent is then fired so other listeners can veto it. On a veto, the saved
 * water state is put back; otherwise one item is used up.
 */
package com.zendebex;

import java.util.Objects;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class BuoyantBlocks extends JavaPlugin implements Listener {

    public void onEnable() {
        // passing this instance as both listener and plugin is what routes interact events to
        // onPlayerInteract.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        //check right click -> in air
        if (event.getAction() != Action.RIGHT_CLICK_AIR) return;

        //save targeted block on player
        final Block targetedBlock = event.getPlayer().getTargetBlock(null, 5);

        //check for water to be targeted
        if (targetedBlock.getType() != Material.WATER) return;

        //check if the block above is also free
        if (!targetedBlock.getRelative(0, 1, 0).isEmpty()) return;

        //get the hand block to set the targeted block to it
        ItemStack heldItem = event.getItem();
        if (heldItem == null) return;

        Material heldMaterial = heldItem.getType();
        // items that are not solid or do not occlude are skipped.
        if (!heldMaterial.isOccluding() || !heldMaterial.isSolid()) return;

        //set block
        final BlockState replacedState = targetedBlock.getState();
        targetedBlock.setType(heldMaterial);

        // listeners see the block already changed, with canBuild preset to true.
        final BlockPlaceEvent placeEvent = new BlockPlaceEvent(targetedBlock, replacedState, targetedBlock,
                heldItem, event.getPlayer(), true, Objects.requireNonNull(event.getHand()));
        getServer().getPluginManager().callEvent(placeEvent);
        if (placeEvent.isCancelled() || !placeEvent.canBuild()) {
            // force=true rewrites the changed block; applyPhysics=false skips neighbour updates.
            replacedState.update(true, false);
            return;
        }

        // a stack of 5 becomes 4; a last single item is removed only outside creative mode.
        if (heldItem.getAmount() > 1) {
            heldItem.setAmount(heldItem.getAmount() - 1);
        } else {
            Player player = event.getPlayer();
            if (!player.getGameMode().equals(GameMode.CREATIVE)) {
                player.getInventory().setItem(Objects.requireNonNull(event.getHand()), null);
            }
        }
    }
}
