// Stand-in for Bukkit's InventoryClickEvent on the clicker's open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	final Player player;
	final int slot;

	public InventoryClickEvent(Player player, int slot){ this.player = player; this.slot = slot; }
	public Player getWhoClicked(){ return player; }
	public Inventory getInventory(){ return player.open; }
	public ItemStack getCurrentItem(){ return player.open.getItem(slot); }
}
