/*
 * Handles the kick subcommand for an online player. It also provides the reason helper that Ban
 * and Mute reuse to join trailing arguments.
 */
package Commands;

import Main.Core;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick {
	
	private final Core core;
	
	public Kick(Core core){
		this.core = core;
	}
	public void Handle(CommandSender sender, Command cmd, String label, String[] args){
		if(args.length < 2){
			sender.sendMessage(core.prefix + "Bitte gebe einen Spieler an.");
			return;
		}
		// getPlayer also accepts a name prefix, e.g. "Bo" finds Bob, which is why the reply uses
		// target.getName() rather than args[1].
		Player target = core.getServer().getPlayer(args[1]);
		if(target == null){
			sender.sendMessage(core.prefix + args[1] + " ist momentan nicht online.");
			return;
		}
		target.kickPlayer(core.prefix + reason(args, 2, "Du wurdest gekickt."));
		sender.sendMessage(core.prefix + target.getName() + " wurde gekickt.");
	}
	/**
	 * Joins args[from..end] with single spaces. For {"kick","Bob","too","loud"} with from 2 the
	 * result is "too loud". When args.length is at most from, standard is returned instead.
	 */
	static String reason(String[] args, int from, String standard){
		return args.length > from ? String.join(" ", Arrays.copyOfRange(args, from, args.length)) : standard;
	}
}
