// Stand-in for Bukkit's Enchantment: only the one the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment { ARROW_INFINITE }
