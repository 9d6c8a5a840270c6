package init;

import Main.Core;

public class ConfigReader {
	
	private final Core core;
	
	public ConfigReader(Core core){
		this.core = core;
	}
	public String[] read(){
		core.saveDefaultConfig();
		String[] os = {"prefix", "spy", "msg", "allowCmdBlocks", "checkCmdBlocks", "removeCmdBlocks"};
		for(int i = 0; i < os.length; i++){
			os[i] = core.getConfig().getString(os[i]);
		}
		return os;
	}
}
