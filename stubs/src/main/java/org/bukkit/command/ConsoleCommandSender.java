// Stand-in for Bukkit.
package org.bukkit.command;

/**
 * A class here, where Bukkit's ConsoleCommandSender is an interface.
 */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
