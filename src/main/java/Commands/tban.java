/*
 * Takes a Core, keeps no reference to it and has no other members.
 */
package Commands;

import Main.Core;

public class tban {
	
	public tban(Core core){
	}
}
