/*
 * Writes the default config file if there is none, then returns six option values as strings in a
 * fixed order, so callers read them by index. A missing key gives null in its slot.
 */
package init;

import Main.Core;

public class ConfigReader {
	
	private final Core core;
	
	public ConfigReader(Core core){
		this.core = core;
	}
	public String[] read(){
		core.saveDefaultConfig();
		String[] options = {"prefix", "spy", "msg", "allowCmdBlocks", "checkCmdBlocks", "removeCmdBlocks"};
		for(int i = 0; i < options.length; i++){
			options[i] = core.getConfig().getString(options[i]);
		}
		return options;
	}
}
