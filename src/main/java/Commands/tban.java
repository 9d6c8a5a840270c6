package Commands;

import Main.Core;

public class tban {
	
	// Core bans for a time itself; nothing calls a member of this class.
	public tban(Core core){
	}
}
