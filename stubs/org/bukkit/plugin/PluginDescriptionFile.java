// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class PluginDescriptionFile {
	/**
	 * A missing name, version or main is not rejected here, unlike Bukkit.
	 */
	final Map<String, Object> yml = new Yaml().load(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml"));

	public String getName(){ return (String) yml.get("name"); }
	public String getVersion(){ return (String) yml.get("version"); }
	public String getMain(){ return (String) yml.get("main"); }
	public Map<String, Map<String, Object>> getCommands(){ return (Map<String, Map<String, Object>>) yml.get("commands"); }
}
