/*
 * Drives the breeding plug-in through the stub server: commands go in by dispatchCommand and are
 * checked by the sender's last message, breeds are fired as events on a fresh world, and the
 * config file in the temporary folder is read and written directly. Each test starts a new server
 * on a new folder, and chances set by a command hold for the later breeds in the same test.
 */
package com.zendebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Breedable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnhancedBreedingTest {
    @TempDir
    Path folder;
    Path config;
    Server server;
    JavaPlugin plugin;
    /**
     * Made op in load, so every permission check in the stub passes for it.
     */
    Player op = new Player(null, null);

    @BeforeEach
    void load() throws Exception {
        config = folder.resolve("plugins/EnhancedBreeding/config.yml");
        server = new Server(folder.toFile());
        plugin = server.loadPlugin(new File("target/classes"));
        op.setOp(true);
    }

    private String run(Player sender, String args) {
        server.dispatchCommand(sender, "enhancedbreeding " + args);
        // Throws if the sender got no message, as the index is then -1.
        return sender.messages.get(sender.messages.size() - 1);
    }

    // Breeds a cow that pays 5 experience; checks what the event pays then, and counts the cows.
    private int breed(LivingEntity breeder, int experience) {
        World world = new World();
        // This cow is the world's first entity, so every later one is taken as a baby the handler
        // spawned.
        EntityBreedEvent event = new EntityBreedEvent((LivingEntity) world.spawnEntity(new Location(world, 0, 0, 0), EntityType.COW), breeder, 5);
        server.getPluginManager().callEvent(event);
        assertEquals(experience, event.getExperience());
        world.entities.stream().skip(1).forEach(baby -> assertEquals(-24000, ((Breedable) baby).getAge()));
        return world.entities.size();
    }

    @Test
    void playerBreedGivesTripletsTwinsOrOneByChance() {
        run(op, "set-chance-triplets 100");
        // At a triplets chance of 100 the world ends with 3 cows and the event pays 3 × 5 = 15;
        // twins give 2 cows and 10.
        assertEquals(3, breed(op, 15));
        run(op, "set-chance-triplets 0");
        run(op, "set-chance-twins 100");
        assertEquals(2, breed(op, 10));
        run(op, "set-chance-twins 0");
        assertEquals(1, breed(op, 5));
        // The stub raises total experience only through giveExp, so 15 is what the handler gave
        // the op over these three breeds.
        assertEquals(15, op.getTotalExperience());
        // A cow as breeder, with both chances at 0, leaves one cow and the plain 5.
        assertEquals(1, breed(new LivingEntity(EntityType.COW, null), 5));
    }

    @Test
    void setChanceWritesConfigAndConfirms() throws Exception {
        assertEquals("[EnhancedBreeding] \u00a7etriplets-chance \u00a7fset to \u00a7a7", run(op, "set-chance-triplets 7"));
        assertTrue(Files.readString(config).contains("triplets-chance: 7"));
    }

    @Test
    void setChanceClampsAndRefusesBadInput() {
        assertTrue(run(op, "set-chance-twins 150").endsWith("\u00a7a100"));
        assertTrue(run(op, "set-chance-twins -5").endsWith("\u00a7a0"));
        assertTrue(run(op, "set-chance-twins").contains("Missing argument!"));
        assertTrue(run(op, "set-chance-twins 1.5").contains("Error in argument!"));
        assertTrue(run(new Player(null, null), "reload").contains("permission"));
        assertTrue(run(new Player(null, null, "enhancedbreeding.set-chance.twins"), "set-chance-twins 5").endsWith("to \u00a7a5"));
    }

    @Test
    void reloadReadsConfigFromDiskAndUnknownShowsUsage() throws Exception {
        Files.writeString(config, "twins-chance: 100\ntriplets-chance: 0\n");
        assertTrue(run(op, "reload").contains("reloaded"));
        assertEquals(2, breed(op, 10));
        assertTrue(run(op, "x").startsWith("/enhancedbreeding reload|"));
    }

    @Test
    void tabCompletionFollowsSenderAndPermissions() {
        var command = server.getPluginCommand("enhancedbreeding");
        assertEquals(List.of("set-chance-twins", "set-chance-triplets"), command.tabComplete(new ConsoleCommandSender(), "", new String[] {"s"}));
        assertEquals(List.of("reload"), command.tabComplete(new Player(null, null, "enhancedbreeding.reload"), "", new String[] {""}));
    }

    @Test
    void defaultConfigIsWrittenAndChancesSurviveARestart() throws Exception {
        assertTrue(Files.readString(config).startsWith("twins-chance: 40\ntriplets-chance: 10\n"));
        run(op, "set-chance-twins 100");
        run(op, "set-chance-triplets 0");
        // Overwrites the saved file by hand; since the restart below still breeds twins, the test
        // expects disabling to write twins 100 and triplets 0 back over it.
        Files.writeString(config, "twins-chance: 0\n");
        server.disablePlugin(plugin);
        // A new server on the same folder, so the plug-in reads the file it left there.
        load();
        assertEquals(2, breed(op, 10));
    }
}
