// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	String name;
	public final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type){ this.type = type; }
	public Material getType(){ return type; }
	public boolean hasItemMeta(){ return name != null; }
	public ItemMeta getItemMeta(){
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}
	public void setItemMeta(ItemMeta meta){ name = meta.getDisplayName(); }
	/**
	 * Accepts any item and level; Bukkit throws when the enchantment does not fit.
	 */
	public void addEnchantment(Enchantment enchantment, int level){ enchantments.put(enchantment, level); }
	public String toString(){ return name == null ? type.name() : name; }
}
