// Stand-in for Bukkit.
package org.bukkit;

public enum ChatColor {
    GREEN;

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Uppercase codes stay as they are here; Bukkit also replaces them, lowercasing the
        // letter.
        return text.replaceAll(altColorChar + "(?=[0-9a-fk-or])", "\u00a7");
    }

    @Override
    public String toString() {
        return "\u00a7a";
    }
}
