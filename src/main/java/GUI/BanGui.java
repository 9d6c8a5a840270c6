/*
 * A chest menu listing online players by name. Clicking a name hands it, together with the
 * clicking player, to core.tgui.gui to choose what happens to that player.
 */
package GUI;

import Main.Core;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BanGui implements Listener{
	
	private final Core core;
	
	public BanGui(Core core){
		this.core = core;
	}
	public void gui(Player p){
		Items.open(core, p, "Spieler bannen", Material.SKULL_ITEM, Items.names(core.getServer().getOnlinePlayers()));
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		String name = Items.clicked(e, "Spieler bannen");
		if(name != null){
			// getWhoClicked returns a HumanEntity, so a cast is needed to get a Player.
			core.tgui.gui((Player) e.getWhoClicked(), name);
		}
	}
}
