// Stand-in for Bukkit's CommandBlock.
package org.bukkit.block;

public class CommandBlock extends BlockState {
	String command;

	CommandBlock(Block block){ super(block); command = block.command; }
	public String getCommand(){ return command; }
	public void setCommand(String command){ this.command = command; }
	/**
	 * Always returns true here; Bukkit returns false when the block's type has changed since the
	 * state was taken.
	 */
	public boolean update(){ block.command = command; return true; }
}
