/*
 * Kicks a joining player who has an active ban, using the stored reason. getBan gives null for no
 * ban or an ended one and removes an ended ban.
 */
package Handlers;

import Main.Core;
import Threads.BanHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoinHandle implements Listener{
	
	public onJoinHandle(Core core){
	}
	@EventHandler
	public void handle(PlayerJoinEvent e){
		String reason = BanHandler.getBan(e.getPlayer().getUniqueId().toString());
		if(reason != null){
			e.getPlayer().kickPlayer(reason);
		}
	}
}
