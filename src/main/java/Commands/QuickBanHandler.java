package Commands;

import Main.Core;

public class QuickBanHandler extends KickHandlerQuick {
	
	// "/cb <player> [reason]" runs as "/c ban <player> [reason]".
	public QuickBanHandler(Core core){
		super(core, "ban");
	}
}
