/*
 * Keeps an in-memory list of command block locations. open loads the list from the config, each
 * block placement adds to it, and close writes it back. checkCMDBlocks walks the same public list,
 * drops places that are no longer command blocks and calls rewrite through Core to empty the
 * command in a block.
 */
package Handlers;

import Main.Core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class onBlockPlace implements Listener{
	
	private final Core core;
	
	public final List<Location> locations = new ArrayList<Location>();
	
	public onBlockPlace(Core core){
		this.core = core;
	}
	// The places are kept in the config under "cmdblocks" as "<world> <x> <y> <z>".
	public List<Location> open(){
		// Each entry must be "<world> <x> <y> <z>". A non-number coordinate throws
		// NumberFormatException.
		for(String s : core.getConfig().getStringList("cmdblocks")){
			String[] l = s.split(" ");
			// For example, "world 1 2 3" becomes a Location at x 1, y 2, z 3 in the world named
			// "world".
			locations.add(new Location(core.getServer().getWorld(l[0]), Integer.parseInt(l[1]), Integer.parseInt(l[2]), Integer.parseInt(l[3])));
		}
		// Entries are appended rather than replacing the list, so each call adds the stored places
		// again.
		return locations;
	}
	public void close(){
		List<String> list = new ArrayList<String>();
		for(Location l : locations){
			list.add(toString(l));
		}
		// Only sets the value in the loaded config. Writing the config file is left to whoever
		// saves it.
		core.getConfig().set("cmdblocks", list);
	}
	public void rewrite(BlockState b){
		// The state must belong to a command block, or the cast throws ClassCastException.
		CommandBlock cb = (CommandBlock) b;
		cb.setCommand("");
		// update() pushes the changed state back into the world. Without it the block would keep
		// its command.
		cb.update();
		core.console.sendMessage(core.prefix + "Der Befehlsblock bei " + toString(b.getLocation()) + " wurde geleert.");
	}
	@EventHandler
	public void handle(BlockPlaceEvent e){
		// Only blocks placed by players are added.
		if(e.getBlock().getType() == Material.COMMAND){
			locations.add(e.getBlock().getLocation());
		}
	}
	/**
	 * Produces the same format that open parses, so a closed and reopened list gives the same
	 * places.
	 */
	private static String toString(Location l){
		return l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
	}
}
