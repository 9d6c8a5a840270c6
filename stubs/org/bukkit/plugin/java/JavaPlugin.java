// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	final PluginDescriptionFile description = new PluginDescriptionFile();
	final File configFile = new File("plugins" + File.separator + description.getName(), "config.yml");
	FileConfiguration config;

	public Server getServer(){ return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription(){ return description; }
	protected File getFile(){ return new File("plugins", description.getName() + ".jar"); }
	public FileConfiguration getConfig(){
		if(config == null) config = new FileConfiguration(configFile);
		return config;
	}
	public void saveDefaultConfig(){
		// Re-dumps the parsed YAML, so comments are lost; Bukkit copies the jar's file byte for
		// byte.
		if(!configFile.exists()) new FileConfiguration(configFile).save(configFile);
	}
	public void saveConfig(){ getConfig().save(configFile); }
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }
}
