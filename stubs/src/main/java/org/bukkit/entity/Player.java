// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final BlockFace facing;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private int totalExperience;

    public Player(Location location, BlockFace facing, String... permissions) {
        super(EntityType.PLAYER, location);
        this.facing = facing;
        this.permissions = Set.of(permissions);
    }

    // The first block that is not air along the way it looks, within the distance.
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Block block = getLocation().getBlock();
        // Only air is passed through here, whatever the transparent set holds; Bukkit passes
        // through every material in the set.
        for (int i = 0; i < maxDistance && block.isEmpty(); i++) {
            block = block.getRelative(facing);
        }
        return block;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void giveExp(int amount) {
        totalExperience += amount;
    }

    public int getTotalExperience() {
        return totalExperience;
    }
}
