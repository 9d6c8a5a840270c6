// Stand-in for Bukkit's BlockState.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {
	final Block block;

	BlockState(Block block){ this.block = block; }
	public Location getLocation(){ return block.getLocation(); }
}
