// Stand-in for Bukkit's Block; trigger() is the host's: a command block runs its command.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Block {
	final Location location;
	Material type = Material.AIR;
	String command = "";

	public Block(Location location){ this.location = location; }
	public Material getType(){ return type; }
	public void setType(Material type){ this.type = type; }
	public Location getLocation(){ return location; }
	public BlockState getState(){ return type == Material.COMMAND ? new CommandBlock(this) : new BlockState(this); }
	public void trigger(){
		if(type == Material.COMMAND) Bukkit.getServer().dispatchCommand(new CraftBlockCommandSender(), command.replaceFirst("^/", ""));
	}

	// A server tells command blocks by this class name.
	public static class CraftBlockCommandSender extends CommandSender {
		CraftBlockCommandSender(){ super("@"); }
	}
}
