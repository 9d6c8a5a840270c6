/*
 * A chest menu of the online players that Core reports as muted. Clicking a name unmutes that
 * player by command and reopens the menu so the list is rebuilt.
 */
package GUI;

import Main.Core;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MuteGui implements Listener{
	
	private final Core core;
	
	public MuteGui(Core core){
		this.core = core;
	}
	public void gui(Player p){
		Items.open(core, p, "Entmuten", Material.SKULL_ITEM, Items.names(core.getOnlineMutedPlayers()));
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		String name = Items.clicked(e, "Entmuten");
		if(name != null){
			Player p = (Player) e.getWhoClicked();
			// Runs as the clicking player through the same path as a typed "/c unmute", so the
			// normal command rules apply.
			p.performCommand("c unmute " + name);
			gui(p);
		}
	}
}
