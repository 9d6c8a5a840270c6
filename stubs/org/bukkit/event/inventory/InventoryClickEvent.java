// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	final Player player;
	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(Player player, int slot){ this.player = player; inventory = player.open; this.slot = slot; }
	public Player getWhoClicked(){ return player; }
	public Inventory getInventory(){ return inventory; }
	/**
	 * An out-of-range slot throws here; Bukkit returns null for clicks outside the window.
	 */
	public ItemStack getCurrentItem(){ return inventory.getItem(slot); }
}
