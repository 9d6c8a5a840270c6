// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

public abstract class CommandSender {
	final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	protected CommandSender(String name){ this.name = name; }
	public String getName(){ return name; }
	public boolean isOp(){ return op; }
	/**
	 * Ops pass every check here; Bukkit also weighs each permission's declared default.
	 */
	public boolean hasPermission(String permission){ return op || permissions.contains(permission); }
	public void sendMessage(String message){
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
