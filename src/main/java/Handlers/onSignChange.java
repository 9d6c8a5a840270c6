package Handlers;

import Main.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Reports sign text to the broadcast through the core.spy template, with {0} as the player name
 * and {1} as the sign lines joined by single spaces.
 */
public class onSignChange implements Listener{
	
	private final Core core;
	
	public onSignChange(Core core){
		this.core = core;
	}
	@EventHandler
	public void handle(SignChangeEvent e){
		core.broadcast(core.spy.replace("{0}", e.getPlayer().getName()).replace("{1}", String.join(" ", e.getLines())));
	}
}
