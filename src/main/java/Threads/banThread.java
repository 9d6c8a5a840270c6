/*
 * One pass over the online players that kicks each one with an active ban. getBan also removes
 * bans that have ended. Each run call makes a single pass.
 */
package Threads;

import Main.Core;

import org.bukkit.entity.Player;

public class banThread implements Runnable{
	
	private final Core core;
	
	public banThread(Core core){
		this.core = core;
	}
	@Override
	public void run(){
		for(Player p : core.getServer().getOnlinePlayers()){
			String reason = BanHandler.getBan(p.getUniqueId().toString());
			if(reason != null){
				p.kickPlayer(reason);
			}
		}
	}
}
