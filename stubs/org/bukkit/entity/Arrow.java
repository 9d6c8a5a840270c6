// Stand-in for Bukkit's Arrow.
package org.bukkit.entity;

public class Arrow {
	final Player shooter;

	public Arrow(Player shooter){ this.shooter = shooter; }
	public Object getShooter(){ return shooter; }
}
