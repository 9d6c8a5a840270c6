// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	/**
	 * Both are Object here; Bukkit's return Entity.
	 */
	final Object damager, entity;

	public EntityDamageByEntityEvent(Object damager, Object entity){ this.damager = damager; this.entity = entity; }
	public Object getDamager(){ return damager; }
	public Object getEntity(){ return entity; }
}
