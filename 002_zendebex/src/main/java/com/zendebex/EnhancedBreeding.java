/*
 * Adds to animal breeding in Bukkit: when a player breeds, a roll of 0..99 may spawn one or two
 * extra babies at the child's spot and raise the event's experience. Both chances live in two int
 * fields, filled from config by loadConfig and written back by savePluginConfig, and breeding
 * reads them. The command path writes new chances into the config, saves and reloads it, then
 * refills the fields through loadConfig. Tab completion offers the same subcommands, chosen by
 * sender type and permissions, for the first argument only.
 */
package com.zendebex;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Breedable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class EnhancedBreeding extends JavaPlugin implements TabExecutor, Listener {

    /**
     * Percent chances, held in 0..100 when set by command, compared against a roll of 0..99; these
     * defaults hold only until onEnable calls loadConfig.
     */
    private int tripletsChance = 10;
    private int twinsChance = 40;

    @Override
    public void onEnable() {
        loadConfig();

        getServer().getPluginManager().registerEvents(this, this);
        Objects.requireNonNull(getCommand("enhancedbreeding")).setExecutor(this);
        Objects.requireNonNull(getCommand("enhancedbreeding")).setTabCompleter(this);

    }

    @Override
    public void onDisable() {
        savePluginConfig();
    }

    /**
     * saveDefaultConfig writes the bundled config file only when none exists, and the reload picks
     * up edits on disk. A key absent from both gives 0 from getInt, which turns that outcome off.
     */
    private void loadConfig() {
        saveDefaultConfig();
        reloadConfig();
        FileConfiguration config = getConfig();

        tripletsChance = config.getInt("triplets-chance");
        twinsChance = config.getInt("twins-chance");
    }

    /**
     * Writes the live field values over the loaded config before saving, so chances in memory win
     * over the file's contents.
     */
    public void savePluginConfig() {
        FileConfiguration config = getConfig();

        config.set("twins-chance", twinsChance);
        config.set("triplets-chance", tripletsChance);

        saveConfig();
    }


    /**
     * Runs only for this plugin's own disable: it saves the current chances and reads them
     * straight back, so fields and file match.
     */
    @EventHandler
    public void onPluginDisable(PluginDisableEvent disableEvent) {
        if (disableEvent.getPlugin() == this) {
            savePluginConfig();
            loadConfig();
        }
    }

    @EventHandler
    public void onEntityBreed(EntityBreedEvent breedEvent) {

        // Breeding with no player as breeder skips everything below, including the experience
        // handling.
        if (breedEvent.getBreeder() instanceof Player player) {
            Entity childEntity = breedEvent.getEntity();
            World world = childEntity.getWorld();
            EntityType childType = childEntity.getType();

            Random random = new Random();
            int xp = breedEvent.getExperience();

            // 0..99, compared against the percentage chances
            int randomNumber = random.nextInt(100);

            // Triplets are checked first, so they take the low rolls. With triplets 10 and twins
            // 40, rolls 0..9 give triplets (10%), 10..39 give twins (30%), and 40..99 give nothing
            // extra. Twins only happen when twinsChance exceeds tripletsChance.
            if (randomNumber < tripletsChance && childEntity instanceof Breedable){
                // Two extra spawns plus the natural child make three; the type comes from the
                // child, so extras match its species.
                for (int i = 0; i < 2; i++) {
                    Entity babyEntity = world.spawnEntity(childEntity.getLocation(), childType);
                    if (babyEntity instanceof Breedable breedableBaby) {
                        breedableBaby.setBaby();
                        // A negative age marks the mob as a baby that counts up to 0. At 20 ticks
                        // a second, -24000 keeps it young for about 20 minutes.
                        breedableBaby.setAge(-24000);
                    }
                }
                // Triples the experience the event drops; twins double it below. Example: base 5
                // becomes 15 for triplets or 10 for twins.
                breedEvent.setExperience(xp * 3);
            }
            else if (randomNumber < twinsChance && childEntity instanceof Breedable) {
                // One extra spawn beside the natural child gives twins.
                for (int i = 0; i < 1; i++) {
                    Entity babyEntity = world.spawnEntity(childEntity.getLocation(), childType);
                    if (babyEntity instanceof Breedable breedableBaby) {
                        breedableBaby.setBaby();
                        breedableBaby.setAge(-24000);
                    }
                }
                breedEvent.setExperience(xp*2);
            }

            // Uses xp as read before any multiplier, so the player gets the base amount directly
            // in every case, on top of the event's experience.
            player.giveExp(xp);
        }
    }
    @Override
    public boolean onCommand(@NotNull CommandSender sender, Command command, @NotNull String label, String[] args) {
        if (command.getName().equalsIgnoreCase("enhancedbreeding")) {
            // The usage and error texts come from the messages section, with built-in fallbacks
            // when a key is missing, and are shared by both set-chance branches.
            FileConfiguration config = getConfig();
            String missingArgumentMessage = config.getString("messages.missing-argument", "&cMissing argument! &fUsage: /enhancedbreeding &eset-chance-twins &f| &eset-chance-triplets &f[&a0-100&f])");
            String errorInArgumentMessage = config.getString("messages.error-in-argument", "[EnhancedBreeding] &cError in argument! Argument has to be a whole number.");

            // Reload needs exactly one argument; "reload extra" fails this test and ends up
            // returning false.
            if ((sender.hasPermission("enhancedbreeding.*") || sender.hasPermission("enhancedbreeding.reload")) && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                reloadConfig();
                loadConfig();
                String configReloadMessage = config.getString("messages.config-reload", "[EnhancedBreeding] &aConfiguration reloaded successfully.");
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', configReloadMessage));
                return true;
            } else if(!sender.hasPermission("enhancedbreeding.*") && !sender.hasPermission("enhancedbreeding.reload") && !(args.length > 0 && args[0].toLowerCase().startsWith("set-chance-"))){
                    String noPermissionMessage = config.getString("messages.command-no-permission", "&cYou do not have permission to use this command.");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermissionMessage));
                    return true;
                }

            if (args.length > 0 && (args[0].equalsIgnoreCase("set-chance-triplets"))) {
                if (sender.hasPermission("enhancedbreeding.set-chance.triplets") || sender.hasPermission("enhancedbreeding.set-chance.*")) {
                    if (args.length > 1) {
                        try {
                            int tripletsChance = Integer.parseInt(args[1]);
                            // Clamps rather than rejects: "150" stores 100 and "-5" stores 0.
                            // Non-integers such as "abc" or "2.5" go to the catch and change
                            // nothing.
                            if (tripletsChance > 100) {
                                tripletsChance = 100;
                            } else if (tripletsChance < 0) {
                                tripletsChance = 0;
                            }
                            // The local variable shadows the field. The field only takes the new
                            // value when loadConfig reads it back from the saved file.
                            config.set("triplets-chance", tripletsChance);
                            saveConfig();
                            reloadConfig();
                            loadConfig();
                            // The value is added after the message text in green, so the
                            // configured text is expected to end where the number goes.
                            String setTripletsChanceMessage = config.getString("messages.triplets-chance", "[EnhancedBreeding] &etriplets-chance &fset to ");
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', setTripletsChanceMessage + ChatColor.GREEN + tripletsChance));
                        } catch (NumberFormatException e) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', errorInArgumentMessage));
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', missingArgumentMessage));
                    }
                } else {
                    String noPermissionMessage = config.getString("messages.command-no-permission", "&cYou do not have permission to use this command.");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermissionMessage));
                }
                return true;
            }
            if (args.length > 0 && (args[0].equalsIgnoreCase("set-chance-twins"))) {
                if (sender.hasPermission("enhancedbreeding.set-chance.twins") || sender.hasPermission("enhancedbreeding.set-chance.*")) {
                    if (args.length > 1) {
                        try {
                            // Same parse, clamp, save and reload path as triplets, but for the
                            // twins key.
                            int twinsChance = Integer.parseInt(args[1]);
                            if (twinsChance > 100) {
                                twinsChance = 100;
                            } else if (twinsChance < 0) {
                                twinsChance = 0;
                            }
                            config.set("twins-chance", twinsChance);
                            saveConfig();
                            reloadConfig();
                            loadConfig();
                            String setTwinsChanceMessage = config.getString("messages.twins-chance", "[EnhancedBreeding] &etwins-chance &fset to ");
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', setTwinsChanceMessage + ChatColor.GREEN + twinsChance));
                        } catch (NumberFormatException e) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', errorInArgumentMessage));
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', missingArgumentMessage));
                    }
                } else {
                    String noPermissionMessage = config.getString("messages.command-no-permission", "&cYou do not have permission to use this command.");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermissionMessage));
                }
                return true;
            }
        }
        // Returned for any other first argument or a failed reload pattern; Bukkit then shows the
        // command's usage from plugin.yml.
        return false;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, Command command, @NotNull String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (command.getName().equalsIgnoreCase("enhancedbreeding")) {
            // Console senders get all three suggestions with no permission check.
            if (sender instanceof ConsoleCommandSender || sender instanceof RemoteConsoleCommandSender) {
                if (args.length == 1) {
                    String arg = args[0].toLowerCase();
                    if ("reload".startsWith(arg)) {
                        completions.add("reload");
                    }
                    if ("set-chance-twins".startsWith(arg)) {
                        completions.add("set-chance-twins");
                    }
                    if ("set-chance-triplets".startsWith(arg)) {
                        completions.add("set-chance-triplets");
                    }
                }
            } else if (sender instanceof Player player) {
                // Check permissions for '/enhancedbreeding reload' command
                if (player.hasPermission("enhancedbreeding.reload") && args.length == 1) {
                    String arg = args[0].toLowerCase();
                    if ("reload".startsWith(arg)) {
                        completions.add("reload");
                    }
                }

                // Check permissions for '/enhancedbreeding set-chance-twins' and '/enhancedbreeding set-chance-triplets' command
                if ((player.hasPermission("enhancedbreeding.*") ||
                        player.hasPermission("enhancedbreeding.set-chance.*") ||
                        player.hasPermission("enhancedbreeding.set-chance.twins") ||
                        player.hasPermission("enhancedbreeding.set-chance.triplets")) && args.length == 1) {
                    // Any one of the four permissions unlocks both set-chance suggestions, even if
                    // the sender may run only one of them.
                    String arg = args[0].toLowerCase();
                    if ("set-chance-twins".startsWith(arg)) {
                        completions.add("set-chance-twins");
                    }
                    if ("set-chance-triplets".startsWith(arg)) {
                        completions.add("set-chance-triplets");
                    }
                }
            }
        }
        // Empty when the sender is neither console nor player, or when more than one argument has
        // been typed.
        return completions;
    }
}
