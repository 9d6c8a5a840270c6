// Stand-in for Bukkit's JavaPlugin: description from plugin.yml, config.yml in the data folder plugins/<name>.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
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
		try{
			if(config == null){
				config = new FileConfiguration(configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml"));
			}
			return config;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void saveDefaultConfig(){
		try{
			configFile.getParentFile().mkdirs();
			if(!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig(){
		try{
			configFile.getParentFile().mkdirs();
			getConfig().save(configFile);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }
}
