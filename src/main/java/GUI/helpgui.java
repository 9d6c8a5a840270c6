package GUI;

import Main.Core;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Shows a help page as a menu of paper items.
 */
public class helpgui implements Listener{
	
	private final Core core;
	
	/**
	 * Each page number maps to a JSONArray of entries. It must be assigned before gui is called.
	 */
	public JSONObject pages;
	
	public helpgui(Core core){
		this.core = core;
	}
	public void gui(Player p, int page){
		// Looks the page up by its Integer key. A number with no entry gives null, and the player
		// gets a message instead of a menu.
		JSONArray cmds = (JSONArray) pages.get(page);
		if(cmds == null){
			p.sendMessage(core.prefix + "Diese Seite gibt es nicht.");
			return;
		}
		Items.open(core, p, "Hilfe Seite " + page, Material.PAPER, cmds);
	}
	@EventHandler
	public void click(InventoryClickEvent e){
		// The clicked name is ignored. The call only cancels the click so that help items cannot
		// be taken out.
		Items.clicked(e, "Hilfe Seite ");
	}
}
