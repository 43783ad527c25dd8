// Stand-in for Bukkit.
package org.bukkit.event.server;

import org.bukkit.plugin.java.JavaPlugin;

public record PluginDisableEvent(JavaPlugin getPlugin) {
}
