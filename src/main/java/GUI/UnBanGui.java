/*
 * A chest menu of the players Core reports as banned. Clicking a name runs "c unban <name>" as the
 * clicking player and reopens the menu so the list is rebuilt.
 */
package GUI;

import Main.Core;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class UnBanGui implements Listener{
	
	private final Core core;
	
	public UnBanGui(Core core){
		this.core = core;
	}
	public void gui(Player p){
		Items.open(core, p, "Entbannen", Material.SKULL_ITEM, Items.names(core.getBannedPlayers()));
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		String name = Items.clicked(e, "Entbannen");
		if(name != null){
			Player p = (Player) e.getWhoClicked();
			p.performCommand("c unban " + name);
			gui(p);
		}
	}
}
