package init;

import Main.Core;

public class ConfigReader {
	
	private final Core core;
	
	public ConfigReader(Core core){
		this.core = core;
	}
	public String[] read(){
		core.saveDefaultConfig();
		String[] keys = {"prefix", "spy", "msg", "allowCmdBlocks", "checkCmdBlocks", "removeCmdBlocks"};
		String[] values = new String[keys.length];
		for(int i = 0; i < keys.length; i++){
			values[i] = core.getConfig().getString(keys[i]);
		}
		return values;
	}
}
