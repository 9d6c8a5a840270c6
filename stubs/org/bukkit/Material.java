// Stand-in for Bukkit's Material: only the types the plug-in uses.
package org.bukkit;

public enum Material { AIR, COMMAND, PAPER, SKULL_ITEM, BOW, ARROW, IRON_SWORD }
