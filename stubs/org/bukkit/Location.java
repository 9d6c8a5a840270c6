// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	final World world;
	final int x, y, z;

	/**
	 * Coordinates are ints here, unlike Bukkit's doubles.
	 */
	public Location(World world, int x, int y, int z){ this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld(){ return world; }
	public int getBlockX(){ return x; }
	public int getBlockY(){ return y; }
	public int getBlockZ(){ return z; }
	public Block getBlock(){ return world.getBlockAt(x, y, z); }
}
