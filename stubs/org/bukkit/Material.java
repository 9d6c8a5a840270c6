// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { AIR, COMMAND, PAPER, SKULL_ITEM, BOW, ARROW, IRON_SWORD }
