/*
 * Handles the ban subcommand. args[0] is the subcommand word, args[1] the player and any later
 * words the reason. It stores a permanent ban under the player's UUID through BanHandler, then
 * kicks the player if they are online, using the same prefixed reason.
 */
package Commands;

import Main.Core;
import Threads.BanHandler;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban {
	
	private final Core core;
	
	public Ban(Core core){
		this.core = core;
	}
	public void Handle(CommandSender sender, Command cmd, String label, String[] args){
		if(args.length < 2){
			sender.sendMessage(core.prefix + "Bitte gebe einen Spieler an.");
			return;
		}
		// Words from args[2] on form the reason, so "ban Bob cheating" gives the prefix plus
		// "cheating". With no extra words the default text is used.
		String reason = core.prefix + Kick.reason(args, 2, "Du wurdest gebannt.");
		OfflinePlayer target = core.getServer().getOfflinePlayer(args[1]);
		BanHandler.ban(target.getUniqueId().toString(), reason, -1);
		// An exact-name lookup, so only the player whose name was given is kicked, not someone
		// whose name merely starts with it.
		Player online = core.getServer().getPlayerExact(args[1]);
		if(online != null){
			online.kickPlayer(reason);
		}
		sender.sendMessage(core.prefix + args[1] + " wurde gebannt.");
	}
}
