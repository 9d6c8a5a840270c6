// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.Collectors;

public class Inventory {
	final ItemStack[] items;
	final String title;

	public Inventory(int size, String title){ items = new ItemStack[size]; this.title = title; }
	public String getTitle(){ return title; }
	public ItemStack getItem(int slot){ return items[slot]; }
	/**
	 * Drops the item silently when full; Bukkit merges stacks and returns the leftovers.
	 */
	public void addItem(ItemStack item){
		for(int i = 0; i < items.length; i++){
			if(items[i] == null){ items[i] = item; return; }
		}
	}
	public String toString(){ return Arrays.stream(items).filter(Objects::nonNull).map(ItemStack::toString).collect(Collectors.joining(", ")); }
}
