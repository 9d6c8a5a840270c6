/*
 * Reports every player command line to the broadcast before it runs, by filling the core.spy
 * template: {0} becomes the player name and {1} the full line, e.g. "Bob" and "/c spy".
 */
package Handlers;

import Main.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class onCommandPreProcess implements Listener{
	
	private final Core core;
	
	public onCommandPreProcess(Core core){
		this.core = core;
	}
	@EventHandler
	public void handle(PlayerCommandPreprocessEvent e){
		core.broadcast(core.spy.replace("{0}", e.getPlayer().getName()).replace("{1}", e.getMessage()));
	}
}
