/*
 * Filters chat messages. A muted player whose mute has not ended is blocked. An ended mute is
 * cleared and the message goes on to the chat-closed check, which blocks players without
 * ChatClear.chat while core.chatActive is false.
 */
package Handlers;

import Main.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class onChat implements Listener{
	
	private final Core core;
	
	public onChat(Core core){
		this.core = core;
	}
	@EventHandler
	public void handle(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		String uid = p.getUniqueId().toString();
		if(core.getConfig().getBoolean(uid + ".muted")){
			// The comparison is strict. With muteEnd 1,060,000 a message at 1,059,999 is blocked,
			// while one at 1,060,000 lifts the mute.
			if(core.getConfig().getLong(uid + ".muteEnd") > System.currentTimeMillis()){
				e.setCancelled(true);
				p.sendMessage(core.prefix + "Du bist gemutet.");
				return;
			}
			// The flag is cleared lazily, on the first message after the end time.
			core.getConfig().set(uid + ".muted", false);
		}
		if(!core.chatActive && !p.hasPermission("ChatClear.chat")){
			e.setCancelled(true);
			p.sendMessage(core.prefix + "Der Chat ist momentan deaktiviert.");
		}
	}
}
