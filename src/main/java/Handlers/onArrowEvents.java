/*
 * When one player damages another, directly or with an arrow, and the attacker holds an item whose
 * display name marks it as the ban weapon for that kind of hit, the damage is cancelled and the
 * attacker runs "c ban <victim>".
 */
package Handlers;

import Main.Core;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class onArrowEvents implements Listener{
	
	public onArrowEvents(Core core){
	}
	@EventHandler
	public void handle(EntityDamageByEntityEvent e){
		Object damager = e.getDamager();
		String weapon = "BanSword";
		if(damager instanceof Arrow){
			// For an arrow the attacker is the shooter, and it is the shooter's current held item,
			// at the moment of the hit, that is checked.
			damager = ((Arrow) damager).getShooter();
			weapon = "BanBow";
		}
		// Arrows from non-players and hits on non-players are ignored.
		if(!(damager instanceof Player) || !(e.getEntity() instanceof Player)){
			return;
		}
		ItemStack hand = ((Player) damager).getItemInHand();
		// The name must match exactly and depends on the kind of hit. An item named BanSword does
		// nothing through an arrow, and BanBow does nothing in melee.
		if(hand != null && hand.hasItemMeta() && weapon.equals(hand.getItemMeta().getDisplayName())){
			e.setCancelled(true);
			((Player) damager).performCommand("c ban " + ((Player) e.getEntity()).getName());
		}
	}
}
