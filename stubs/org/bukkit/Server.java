// Stand-in for the Minecraft server (Bukkit's Server, PluginManager, scheduler); load, stop, join, tick are the host's.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final World world = new World("world");
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long ticks;
	JavaPlugin plugin;

	public Server(){ Bukkit.server = this; }

	public JavaPlugin load() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).newInstance();
		plugin.onEnable();
		return plugin;
	}
	public void stop(){
		plugin.onDisable();
		listeners.clear();
		tasks.clear();
	}
	public Player join(String name){
		Player player = (Player) getOfflinePlayer(name);
		player.online = true;
		callEvent(new PlayerJoinEvent(player));
		return player;
	}
	public void tick(int n){
		for(; n > 0; n--){
			ticks++;
			for(Runnable task : new ArrayList<>(tasks.keySet())){
				if(tasks.get(task) <= ticks){
					tasks.remove(task);
					task.run();
				}
			}
		}
	}

	public List<Player> getOnlinePlayers(){
		List<Player> online = new ArrayList<>();
		for(Player p : players.values()) if(p.isOnline()) online.add(p);
		return online;
	}
	public Player getPlayerExact(String name){
		for(Player p : getOnlinePlayers()) if(p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}
	public Player getPlayer(String name){
		Player exact = getPlayerExact(name);
		if(exact != null) return exact;
		for(Player p : getOnlinePlayers()) if(p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
		return null;
	}
	public OfflinePlayer getOfflinePlayer(String name){
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))));
	}
	public OfflinePlayer getOfflinePlayer(UUID uuid){
		for(Player p : players.values()) if(p.getUniqueId().equals(uuid)) return p;
		return new Player(null, uuid);
	}
	public World getWorld(String name){ return world.getName().equals(name) ? world : null; }
	public Inventory createInventory(Object holder, int size, String title){ return new Inventory(size, title); }
	public ConsoleCommandSender getConsoleSender(){ return console; }

	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		Map<String, Map<String, Object>> commands = plugin.getDescription().getCommands();
		for(String name : commands.keySet()){
			List<?> aliases = (List<?>) commands.get(name).get("aliases");
			if(name.equalsIgnoreCase(words[0]) || aliases.contains(words[0].toLowerCase())){
				if(!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))){
					sender.sendMessage("/" + name);
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command.");
		return false;
	}

	/**
	 * Returns this server object, not a separate plugin manager or scheduler as in Bukkit.
	 */
	public Server getPluginManager(){ return this; }
	public Server getScheduler(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }
	/**
	 * Handlers run in registration order, without Bukkit's EventPriority ordering.
	 */
	public void callEvent(Event event){
		for(Listener listener : new ArrayList<>(listeners)){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()){
					try{
						m.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	/**
	 * The plugin argument is ignored and no task id is returned, unlike Bukkit. Tasks are keyed by
	 * Runnable, so scheduling the same one again replaces its time.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){ tasks.put(task, ticks + delay); }
}
