/*
 * Works like KickHandlerQuick but forwards with the word "ban", so arguments X run as "c ban X".
 */
package Commands;

import Main.Core;

public class QuickBanHandler extends KickHandlerQuick {
	
	public QuickBanHandler(Core core){
		super(core, "ban");
	}
}
