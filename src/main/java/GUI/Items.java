/*
 * Shared helpers behind the chest menus. open fills a 54-slot inventory with one item per name,
 * using the name as the item's display name. clicked recognises a menu by the start of its title,
 * cancels the click so the item stays put, and returns the display name that each listener turns
 * into a command.
 */
package GUI;

import Main.Core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	static void open(Core core, Player p, String title, Material type, Iterable<?> names){
		// 54 slots is six rows. addItem leaves out items that no longer fit, so names past the
		// 54th are not shown.
		Inventory inv = core.getServer().createInventory(null, 54, title);
		// Names may be any objects, each shown through toString, e.g. the JSON entries of a help
		// page.
		for(Object name : names){
			ItemStack item = new ItemStack(type);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name.toString());
			item.setItemMeta(meta);
			inv.addItem(item);
		}
		p.openInventory(inv);
	}
	static List<String> names(Iterable<? extends OfflinePlayer> players){
		List<String> names = new ArrayList<String>();
		for(OfflinePlayer p : players){
			names.add(p.getName());
		}
		return names;
	}
	// The clicked item's name, the click cancelled; null for other inventories and empty slots.
	static String clicked(InventoryClickEvent e, String title){
		// Matching by prefix lets titles that carry extra text, such as "Zeit fuer Bob", match the
		// "Zeit fuer " menu.
		if(!e.getInventory().getTitle().startsWith(title)){
			return null;
		}
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		// Empty slots and items without meta give null, and every listener treats null as "do
		// nothing".
		return item == null || !item.hasItemMeta() ? null : item.getItemMeta().getDisplayName();
	}
}
