/*
 * Turns a short command into the matching "c" subcommand by putting the stored subcommand word in
 * front of the arguments and calling Core's handler with the label "c".
 */
package Commands;

import Main.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class KickHandlerQuick {
	
	private final Core core;
	private final String subcommand;
	
	public KickHandlerQuick(Core core){
		this(core, "kick");
	}
	/**
	 * Package-private so that a subclass can pick the subcommand word.
	 */
	KickHandlerQuick(Core core, String subcommand){
		this.core = core;
		this.subcommand = subcommand;
	}
	// Runs as "/c kick ..." ("/c ban ..."), under Core's permission rules.
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Example: args {"Bob"} become {"kick","Bob"}. Keeping the original order after the
		// inserted word lets Core parse the call as if it had been typed in full.
		String[] cArgs = new String[args.length + 1];
		cArgs[0] = subcommand;
		System.arraycopy(args, 0, cArgs, 1, args.length);
		return core.onCommand(sender, cmd, "c", cArgs);
	}
}
