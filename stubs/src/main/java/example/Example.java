// The example start, a server's part only: loads the plug-in jars named, has a player do one action for
// each, runs the lines of standard input as console commands, then disables the plug-ins.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
    public static void main(String[] args) throws Exception {
        // Bukkit's Server, World, Player and Block are interfaces a running server supplies; these
        // stubs build them with constructors instead.
        Server server = new Server(new File("server"));
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String jar : args) {
            plugins.add(server.loadPlugin(new File(jar)));
        }
        PluginManager events = server.getPluginManager();
        World world = new World();
        Player player = new Player(new Location(world, 0, 2, 0), BlockFace.DOWN);

        Block water = new Block(world, 0, 0, 0);
        water.setType(Material.WATER);
        ItemStack held = new ItemStack(Material.STONE, 2);
        player.getInventory().setItem(EquipmentSlot.HAND, held);
        // Bukkit's PlayerInteractEvent also takes the clicked block and face, which this stub call
        // leaves out.
        events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held, EquipmentSlot.HAND));
        System.out.println("Right-click at water: " + water.getType() + " there, " + held.getAmount() + " left");

        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 5; y++) {
                new Block(world, x, y, 9).setType(x % 3 == 0 || y % 4 == 0 ? Material.OBSIDIAN : Material.AIR);
            }
        }
        Block lone = new Block(world, 9, 0, 0);
        lone.setType(Material.OBSIDIAN);
        for (Block hit : List.of(new Block(world, 1, 0, 9), lone)) {
            events.callEvent(new ProjectileHitEvent(new Arrow(hit.getLocation()), hit));
        }
        System.out.println("Arrows: " + new Block(world, 1, 1, 9).getType() + " fills the frame, "
                + lone.getRelative(BlockFace.UP).getType() + " is above the lone obsidian");

        held = new ItemStack(Material.DIAMOND_SWORD, 1);
        held.getItemMeta().addEnchant(Enchantment.LOOT_BONUS_MOBS, 3);
        player.getInventory().setItem(EquipmentSlot.HAND, held);
        // Bukkit's World sets biomes through setBiome and lists entities through getEntities, not
        // public fields as here.
        world.biomes.put(water, Biome.DESERT);
        for (int fireTicks : new int[] {0, 100}) {
            LivingEntity husk = (LivingEntity) world.spawnEntity(new Location(world, 0, 0, fireTicks), EntityType.HUSK);
            husk.setFireTicks(fireTicks);
            husk.setKiller(player);
            List<ItemStack> drops = new ArrayList<>();
            events.callEvent(new EntityDeathEvent(husk, drops));
            System.out.println((fireTicks > 0 ? "Burning husk in plains" : "Husk in a desert") + " killed with Looting III drops "
                    + drops.stream().map(drop -> drop.getAmount() + " " + drop.getType()).toList());
        }

        world.spawnEntity(player.getLocation(), EntityType.COW);
        world.spawnEntity(player.getLocation(), EntityType.COW);
        // Bukkit's EntityBreedEvent also names both parents and the item used; this stub takes
        // only child, breeder and experience.
        events.callEvent(new EntityBreedEvent((LivingEntity) world.spawnEntity(player.getLocation(), EntityType.COW), player, 5));
        System.out.println("Two cows bred: " + world.entities.stream().filter(cow -> cow.getType() == EntityType.COW).count()
                + " cows now, " + player.getTotalExperience() + " experience given");

        ConsoleCommandSender console = new ConsoleCommandSender();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> server.dispatchCommand(console, line));
        plugins.forEach(server::disablePlugin);
    }
}
