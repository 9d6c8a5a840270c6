/*
 * A settings menu whose item names are also the subcommand words. Clicking one runs "c <name>" as
 * the clicking player.
 */
package GUI;

import Main.Core;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Settings implements Listener{
	
	private final Core core;
	
	public Settings(Core core){
		this.core = core;
	}
	public void open(Player p){
		// The list order fixes the slots: 0 is chat, 1 is spy and 2 is pm.
		Items.open(core, p, "Einstellungen", Material.PAPER, Arrays.asList("chat", "spy", "pm"));
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		String name = Items.clicked(e, "Einstellungen");
		if(name != null){
			((Player) e.getWhoClicked()).performCommand("c " + name);
		}
	}
}
