/*
 * A time menu for one player. The menu title carries that player's name after the "Zeit fuer "
 * prefix. Clicking kick or ban runs that subcommand, and clicking a number of seconds runs a timed
 * ban with a matching reason.
 */
package GUI;

import Main.Core;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class timeGUI implements Listener{
	
	private final Core core;
	
	private static final String TITLE = "Zeit fuer ";
	
	public timeGUI(Core core){
		this.core = core;
	}
	public void gui(Player p, String target){
		// Slots in order are 0 kick, 1 ban, 2 60, 3 3600 and 4 86400.
		Items.open(core, p, TITLE + target, Material.PAPER, Arrays.asList("kick", "ban", "60", "3600", "86400"));
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		String name = Items.clicked(e, TITLE);
		if(name == null){
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// The target is read back from the title: "Zeit fuer Bob" minus its 10-character prefix
		// gives "Bob".
		String target = e.getInventory().getTitle().substring(TITLE.length());
		if(name.equals("kick") || name.equals("ban")){
			p.performCommand("c " + name + " " + target);
		}else{
			// For example, clicking "3600" for Bob runs "c tban Bob 3600 Gebannt fuer 3600
			// Sekunden.".
			p.performCommand("c tban " + target + " " + name + " Gebannt fuer " + name + " Sekunden.");
		}
	}
}
