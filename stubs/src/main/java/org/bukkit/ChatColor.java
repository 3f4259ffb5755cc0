package org.bukkit;

/**
 * Stand-in for the server API: legacy colour codes.
 */
public final class ChatColor {
    /**
     * Turns the given char into '§' where a colour or format code follows it: "&aDone" gives "§aDone".
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
