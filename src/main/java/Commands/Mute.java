/*
 * Handles mute and unmute by keeping two config entries per player UUID: a "muted" flag and
 * "muteEnd", an end time in epoch milliseconds. onChat reads both entries to block messages and
 * clears the flag once the time has passed.
 */
package Commands;

import Main.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mute {
	
	private final Core core;
	
	public Mute(Core core){
		this.core = core;
	}
	/**
	 * Expects args[1] to be the player, args[2] the seconds and args[3..] an optional reason.
	 */
	public void handle(CommandSender sender, Command cmd, String label, String[] args){
		if(args.length < 2){
			// With no player given, a player gets the mute menu, while the console, which cannot
			// open an inventory, gets a text prompt.
			if(sender instanceof Player){
				core.mgui.gui((Player) sender);
			}else{
				sender.sendMessage(core.prefix + "Bitte gebe einen Spieler an.");
			}
			return;
		}
		Player target = core.getServer().getPlayer(args[1]);
		if(target == null){
			sender.sendMessage(core.prefix + args[1] + " ist momentan nicht online.");
			return;
		}
		long seconds;
		try{
			// A missing time (only two args) throws ArrayIndexOutOfBoundsException and a
			// non-number throws NumberFormatException. The catch of Exception answers both with
			// the same message.
			seconds = Long.parseLong(args[2]);
		}catch(Exception e){
			sender.sendMessage(core.prefix + "Bitte gebe die Zeit in Sekunden an.");
			return;
		}
		String uid = target.getUniqueId().toString();
		core.getConfig().set(uid + ".muted", true);
		// For example, 60 seconds at a clock of 1,000,000 ms gives 1,060,000. A time of 0 gives an
		// end that has already arrived, so the next chat message lifts the mute.
		core.getConfig().set(uid + ".muteEnd", System.currentTimeMillis() + seconds * 1000);
		target.sendMessage(core.prefix + "Du wurdest fuer " + seconds + " Sekunden gemutet. " + Kick.reason(args, 3, ""));
		sender.sendMessage(core.prefix + target.getName() + " wurde gemutet.");
	}
	public void unmute(CommandSender sender, Command cmd, String label, String[] args){
		if(args.length < 2){
			sender.sendMessage(core.prefix + "Bitte gebe einen Spieler an.");
			return;
		}
		// An offline lookup, so a player can be unmuted while away.
		String uid = core.getServer().getOfflinePlayer(args[1]).getUniqueId().toString();
		// getBoolean gives false for a UUID with no entry, so a player who was never muted gets
		// the "not muted" reply.
		if(!core.getConfig().getBoolean(uid + ".muted")){
			sender.sendMessage(core.prefix + args[1] + " ist nicht gemutet.");
			return;
		}
		// Only the flag is cleared. The old muteEnd stays, but onChat reads it only while muted is
		// true.
		core.getConfig().set(uid + ".muted", false);
		sender.sendMessage(core.prefix + args[1] + " wurde entmutet.");
	}
}
