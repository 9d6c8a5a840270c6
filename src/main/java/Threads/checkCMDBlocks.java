/*
 * One pass over the command block list kept by core.cmdEvent. It drops places that no longer hold
 * a command block and, when checking is on and such blocks are not allowed, asks Core to rewrite
 * any block whose command is one of this plugin's command words.
 */
package Threads;

import Main.Core;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;

public class checkCMDBlocks implements Runnable{
	
	private final Core core;
	
	public checkCMDBlocks(Core core){
		this.core = core;
	}
	@Override
	public void run(){
		// An explicit iterator lets it.remove() drop entries during the loop without a
		// ConcurrentModificationException.
		Iterator<Location> it = core.cmdEvent.locations.iterator();
		while(it.hasNext()){
			Block b = it.next().getBlock();
			if(b.getType() != Material.COMMAND){
				it.remove();
				continue;
			}
			CommandBlock state = (CommandBlock) b.getState();
			// For example, "/C clear all" gives "c". The leading slash is optional and case is
			// ignored.
			String label = state.getCommand().split(" ")[0].replaceFirst("^/", "").toLowerCase();
			if(core.checkCmdBlocks && !core.allowCmdBlocks && Arrays.asList("c", "chat", "ck", "cb").contains(label)){
				core.rewrite(state);
			}
		}
	}
}
