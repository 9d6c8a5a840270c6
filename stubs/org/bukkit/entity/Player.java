// Stand-in for Bukkit's Player; chat, click, hold, hit, shoot, place, sign are the host's player actions.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender implements OfflinePlayer {
	final Server server = Bukkit.getServer();
	final UUID uuid;
	final Inventory inventory = new Inventory(36, "Inventar");
	int held;
	public boolean online;
	public Inventory open;

	public Player(String name, UUID uuid){ super(name); this.uuid = uuid; }
	public UUID getUniqueId(){ return uuid; }
	public boolean isOnline(){ return online; }
	public void kickPlayer(String reason){
		sendMessage("kicked: " + reason);
		online = false;
		open = null;
	}
	public Inventory getInventory(){ return inventory; }
	public ItemStack getItemInHand(){ return inventory.getItem(held); }
	/**
	 * Only records the inventory; Bukkit also fires an open event and returns a view.
	 */
	public void openInventory(Inventory inventory){
		open = inventory;
		System.out.println("[" + getName() + "] opens " + inventory.getTitle() + ": " + inventory);
	}
	public boolean performCommand(String command){ return server.dispatchCommand(this, command); }

	public void chat(String line){
		boolean command = line.startsWith("/");
		Event e = command ? new PlayerCommandPreprocessEvent(this, line) : new AsyncPlayerChatEvent(this, line);
		server.callEvent(e);
		if(e.isCancelled()) return;
		if(command) performCommand(line.substring(1));
		else for(Player p : server.getOnlinePlayers()) p.sendMessage("<" + getName() + "> " + line);
	}
	public void click(int slot){ server.callEvent(new InventoryClickEvent(this, slot)); }
	public void hold(int slot){ held = slot; }
	public void hit(Player target){ server.callEvent(new EntityDamageByEntityEvent(this, target)); }
	public void shoot(Player target){ server.callEvent(new EntityDamageByEntityEvent(new Arrow(this), target)); }
	public Block place(int x, int y, int z, String command){
		Block block = server.getWorld("world").getBlockAt(x, y, z);
		block.setType(Material.COMMAND);
		CommandBlock state = (CommandBlock) block.getState();
		state.setCommand(command);
		state.update();
		// Cancelling this event leaves the block in place here, whereas Bukkit undoes a cancelled
		// placement.
		server.callEvent(new BlockPlaceEvent(block));
		return block;
	}
	public void sign(String... lines){ server.callEvent(new SignChangeEvent(this, lines)); }
}
