// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private URLClassLoader loader;
    private FileConfiguration config;

    /**
     * Bukkit wires server and data folder itself; here init must run first or getServer stays
     * null.
     */
    public void init(Server server, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.loader = loader;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * Skips Bukkit's lowercasing and its check that the command belongs to this plugin.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile, loader.findResource("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
