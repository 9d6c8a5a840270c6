/*
 * A ban store in the plugin config, keyed by UUID string. "<uuid>.ban" holds the reason and
 * "<uuid>.banEnd" holds the end in epoch milliseconds, or -1 for no end. The static core is set by
 * the constructor, which must run before any static method. Ended bans are removed when getBan
 * next reads them.
 */
package Threads;

import Main.Core;

import org.bukkit.OfflinePlayer;

public class BanHandler {
	
	private static Core core;
	
	public BanHandler(Core core){
		BanHandler.core = core;
	}
	// time is in seconds; -1 bans for good.
	public static void ban(String uuid, String reason, int time){
		core.getConfig().set(uuid + ".ban", reason);
		// time * 1000L multiplies in long, so large second counts do not overflow int. For
		// example, 60 at a clock T gives T + 60000.
		core.getConfig().set(uuid + ".banEnd", time == -1 ? -1L : System.currentTimeMillis() + time * 1000L);
	}
	public static String getBan(String uuid){
		String reason = core.getConfig().getString(uuid + ".ban");
		long end = core.getConfig().getLong(uuid + ".banEnd");
		// A player with no ban reads reason null and end 0, and is left alone. An end of -1 never
		// expires.
		if(reason != null && end != -1 && end <= System.currentTimeMillis()){
			remove(uuid);
			return null;
		}
		return reason;
	}
	public static boolean unban(OfflinePlayer p){
		String uuid = p.getUniqueId().toString();
		// getBan has already removed an ended ban, so unbanning an ended ban reports false.
		if(getBan(uuid) == null){
			return false;
		}
		remove(uuid);
		return true;
	}
	private static void remove(String uuid){
		core.getConfig().set(uuid + ".ban", null);
		core.getConfig().set(uuid + ".banEnd", null);
	}
}
