/*
 * Runs a Bukkit moderation plugin: onEnable loads the six config options, creates the quick kick
 * and ban handlers, registers every listener and schedules the ban and command-block tasks. It
 * then rewrites the help-page file and reports the update check to the console. onCommand routes
 * /ck and /cb to the quick handlers and dispatches every /c or /chat subcommand from args[0],
 * checking permissions per subcommand. Per-player toggles (spy, receivePMs, muted) are kept in the
 * plugin config under "<uuid>.<flag>" keys and written to disk in onDisable.
 */
package Main;

import Commands.Ban;
import Commands.Kick;
import Commands.KickHandlerQuick;
import Commands.Mute;
import Commands.QuickBanHandler;
import Commands.tban;

import GUI.BanGui;
import GUI.MuteGui;
import GUI.Settings;
import GUI.UnBanGui;
import GUI.helpgui;
import GUI.timeGUI;

import Handlers.onArrowEvents;
import Handlers.onBlockPlace;
import Handlers.onChat;
import Handlers.onCommandPreProcess;
import Handlers.onJoinHandle;
import Handlers.onSignChange;

import Threads.BanHandler;
import Threads.Updater;
import Threads.banThread;
import Threads.checkCMDBlocks;

import init.ConfigReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Core extends JavaPlugin implements Listener{
	
	/**
	 * Set in onEnable, so it is still null if anything sends to it before the plugin is enabled.
	 */
	public ConsoleCommandSender console = null;
	
	public final ConfigReader configurer = new ConfigReader(this);
	
	/**
	 * Loaded from options 0 to 2 in onEnable; msg is a private-message template whose {0} and {1}
	 * are replaced by sender and receiver names in the msg subcommand.
	 */
	public String
		prefix,
		spy,
		msg;
	
	private final Settings gui = new Settings(this);
	
	/**
	 * Flipped by the chat subcommand; starts true on every load and is not persisted.
	 */
	public boolean chatActive = true;
	
	private final Kick KickC = new Kick(this);
	private final Ban BanC = new Ban(this);
	public final Mute mute = new Mute(this);
	public final MuteGui mgui = new MuteGui(this);
	public final BanGui banGui = new BanGui(this);
	private final onSignChange sign = new onSignChange(this);
	public final UnBanGui ubg = new UnBanGui(this);
	public boolean
		allowCmdBlocks,
		checkCmdBlocks;
	/**
	 * Defaults to "/" and is replaced with the platform separator at the start of onEnable, before
	 * any file path is built.
	 */
	public String fileSeparator = "/";
	
	public boolean
		removeCmdBlocks;
	public final onBlockPlace cmdEvent = new onBlockPlace(this);
	
	public timeGUI tgui = new timeGUI(this);
	public tban timeban = new tban(this);
	public helpgui hgui = new helpgui(this);
	
	/**
	 * Both quick handlers are built in onEnable, so the ck and cb routes in onCommand depend on
	 * onEnable having run first.
	 */
	public QuickBanHandler qbh = null;
	public KickHandlerQuick khq = null;
	
	private onChat chatHandle = new onChat(this);
	public onArrowEvents arrowHandler = new onArrowEvents(this);
	
	/**
	 * Field initializers run in declaration order, so this depends on cmdEvent being declared
	 * above it; moving it higher would call open() on a null field.
	 */
	final List<Location> locs = cmdEvent.open();
	
	@Override
	public void onEnable(){
		console = this.getServer().getConsoleSender();
		fileSeparator = System.getProperty("file.separator");
		
		// The array is read by index 0 to 5, so the reader must return at least six entries;
		// options 3 to 5 count as on only for the exact string "true".
		String[] options = configurer.read();
		prefix = options[0];
		spy = options[1];
		msg = options[2];
		if(options[3].equals("true")) allowCmdBlocks = true; else allowCmdBlocks = false;
		if(options[4].equals("true")) checkCmdBlocks = true; else checkCmdBlocks = false;
		// The block-place listener and the command-block check, delayed 2 ticks, exist only when
		// option 5 is on; onDisable still calls cmdEvent.close() either way.
		if(options[5].equals("true")){
			this.getServer().getPluginManager().registerEvents(cmdEvent, this);
			this.getServer().getScheduler().scheduleSyncDelayedTask(this, new checkCMDBlocks(this), 2L);
		}
		khq = new KickHandlerQuick(this);
		qbh = new QuickBanHandler(this);
		

		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new banThread(this), 2L);
		
		this.getServer().getPluginManager().registerEvents(gui, this);
		this.getServer().getPluginManager().registerEvents(new onCommandPreProcess(this), this);
		this.getServer().getPluginManager().registerEvents(new onJoinHandle(this), this);
		this.getServer().getPluginManager().registerEvents(chatHandle, this);
		this.getServer().getPluginManager().registerEvents(banGui, this);
		this.getServer().getPluginManager().registerEvents(ubg, this);
		this.getServer().getPluginManager().registerEvents(sign, this);
		this.getServer().getPluginManager().registerEvents(tgui, this);
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getServer().getPluginManager().registerEvents(hgui, this);
		this.getServer().getPluginManager().registerEvents(mgui, this);
		this.getServer().getPluginManager().registerEvents(arrowHandler, this);
		
		// Constructed only for its side effects; the object itself is not kept, and the rest of
		// the class uses BanHandler through static calls.
		new BanHandler(this);
		// The path is built relative to the server's working directory, giving plugins/<plugin
		// name>/Commands.json.
		File f = new File("plugins" + fileSeparator + this.getDescription().getName() + fileSeparator + "Commands.json");
		try{
			if(!f.exists()) f.createNewFile();
			
			// FileOutputStream truncates, so the file is rewritten on every enable and any earlier
			// edits are lost.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f)));
			JSONObject root = new JSONObject();
			JSONArray cmd1 = new JSONArray();
			JSONArray cmd2 = new JSONArray();
			
			cmd1.add("/c help [page]");
			cmd1.add("/c settings");
			cmd1.add("/c pm");
			cmd1.add("/c spy");
			cmd1.add("/c chat");
			cmd1.add("/c msg <Spieler> <Nachricht>");
			cmd1.add("/c ban (<Spieler> [Grund])");
			cmd1.add("/c tban (<Spieler> <Sekunden> [Grund])");
			cmd1.add("/c kick (<Spieler> [Grund])");
			// Each JSONArray is one help page; the keys are boxed Integers in memory (what hgui
			// reads) but become the strings "0" and "1" when serialized.
			root.put(0, cmd1);
			cmd2.add("/c clear [@override]");
			cmd2.add("/c unban <Spieler>");
			cmd2.add("/c broadcast <Nachricht>");
			cmd2.add("/c banbow");
			cmd2.add("/c bansword");
			cmd2.add("/c mute (<Spieler> <Sekunden> [Grund])");
			cmd2.add("/c demute/unmute <Spieler>");
			root.put(1, cmd2);
			hgui.pages = root;
			
			// The file holds Base64 of the JSON text rather than readable JSON, so anything
			// reading it must Base64-decode first.
			writer.write(Base64.getEncoder().encodeToString(root.toJSONString().getBytes()));
			writer.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		console.sendMessage(prefix + "[Updater] Checking for updates...");
		// The result is only reported; NO_DOWNLOAD asks the updater to check without fetching, and
		// every outcome ends in one console line.
		Updater u = new Updater(this, 264761, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
		switch(u.getResult()){
			case SUCCESS:
				console.sendMessage(prefix + "[Updater] A newer version of this plugin will be installed by the next reload/restart.");
				break;
			case NO_UPDATE:
				console.sendMessage(prefix + "[Updater] This is the latest version of this plugin!");
				break;
			case DISABLED:
				console.sendMessage(prefix + "[Updater] ERROR: Updating system has been disabled!");
				break;
			case FAIL_DOWNLOAD:
				console.sendMessage(prefix + "[Updater] ERROR: Couldn't download latest version of plugin!");
				break;
			case FAIL_DBO:
				console.sendMessage(prefix + "[Updater] ERROR: Couldn't connect to dev.bukkit.org!");
				break;
			case FAIL_NOVERSION:
				console.sendMessage(prefix + "[Updater] ERROR: There is no version available!");
				break;
			case FAIL_BADID:
				console.sendMessage(prefix + "[Updater] ERROR: The ID for this plugin doesn't exist!");
				break;
			case FAIL_APIKEY:
				console.sendMessage(prefix + "[Updater] ERROR: API key is invalid!");
				break;
			case UPDATE_AVAILABLE:
				console.sendMessage(prefix + "[Updater] A newer version of this plugin is available!");
				break;
			default:
				console.sendMessage(prefix + "[Updater] Coudln't get Result of UpdateCheck.");
				break;
		}
	}
	/**
	 * Delegates to the block-place listener so other classes can reach it through the plugin
	 * instance.
	 */
	public void rewrite(BlockState b){
		this.cmdEvent.rewrite(b);
	}
	@Override
	public void onDisable(){
		cmdEvent.close();
		this.saveConfig();
	}

	/**
	 * Reaches only online players who hold ChatClear.broadcast and also have their spy flag on; a
	 * player missing either sees nothing.
	 */
	public void broadcast(String message){
		String msg = prefix + message;
		for(Player p : this.getServer().getOnlinePlayers()){
			if(p.hasPermission("ChatClear.broadcast")){
				if(this.getConfig().getBoolean(p.getUniqueId().toString() + ".spy")){
					p.sendMessage(msg);
				}
			}
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// The quick aliases are matched by label, before the command name, so /ck and /cb never
		// reach the /c dispatch below.
		if(label.equalsIgnoreCase("ck")){
			return khq.onCommand(sender, cmd, label, args);
		}else if(label.equalsIgnoreCase("cb")){
			return qbh.onCommand(sender, cmd, label, args);
		}else if(cmd.getName().equalsIgnoreCase("chat") || cmd.getName().equalsIgnoreCase("c")){
			// Command blocks are detected by the sender's class name; when they are not allowed,
			// staff and console are told and the command is refused.
			if(sender.getClass().getName().toLowerCase().contains("craftblockcommandsender")
					&& !this.allowCmdBlocks){
				this.broadcast("Es wurde ein Befehlsblock mit ChatClear ausgefuehrt!");
				this.console.sendMessage(prefix + "Es wurde ein Befehlsblock mit ChatClear ausgefuehrt!");
				return true;
			}else {
				if(sender.hasPermission("ChatClear.Use")){
					// With no arguments a player gets help page 0; since args.length is then 0,
					// the args.length > 0 block below is skipped.
					if(args.length == 0){
						if(!(sender instanceof Player)){
							sender.sendMessage(prefix + "Du bist kein Spieler!");
							return true;
						}else{
							Player p = (Player) sender;
							hgui.gui(p, 0);
						}
					}
					// The subcommand checks are separate ifs, not else-ifs; most return early, and
					// those that don't fall through to the final return true.
					if(args.length > 0){
						if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("cmds")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}
							Player p = (Player) sender;
							if(!p.hasPermission("ChatClear.Help")){
								p.sendMessage(prefix + "Nicht genuegend Rechte!");
								return true;
							}
							// A missing or non-numeric page, as in "/c help" or "/c help x", ends
							// in the catch and shows page 0.
							try{
								Integer.parseInt(args[1]);
							}catch(Exception e){
								hgui.gui(p, 0);
								return true;
							}
							int page = Integer.parseInt(args[1]);
							hgui.gui(p, page);
						}
						if(args[0].equalsIgnoreCase("mute")){
							// Any one of the three grants access; a player lacking all of them is
							// kicked and staff are told through broadcast.
							if(!sender.hasPermission("ChatClear.Mute")
									&& !sender.isOp()
									&& !sender.hasPermission("*")){
								if(sender instanceof Player){
									((Player) sender).kickPlayer(prefix + "Versuch es erst garnicht!");
								}
								this.broadcast(sender.getName() + " wollte versuchen zu muten!");
								return true;
							}
							
							mute.handle(sender, cmd, label, args);
						}
						if(args[0].equalsIgnoreCase("demute") || args[0].equalsIgnoreCase("unmute")){
							if(!sender.hasPermission("ChatClear.Demute")
									&& !sender.isOp()
									&& !sender.hasPermission("*")){
								if(sender instanceof Player){
									((Player) sender).kickPlayer(prefix + "Versuch es erst garnicht!");
								}
								this.broadcast(sender.getName() + " wollte versuchen zu entmuten!");
								return true;
							}
							mute.unmute(sender, cmd, label, args);
						}
						if(args[0].equalsIgnoreCase("settings")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								if(p.hasPermission("ChatClear.settings")){
									gui.open(p);
								}else{
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
								}
								return true;
							}
						}
						if(args[0].equalsIgnoreCase("banbow")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								if(!p.hasPermission("ChatClear.Bow")){
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
									return true;
								}
								ItemStack bow = new ItemStack(Material.BOW);
								ItemMeta bowmeta = bow.getItemMeta();
								bowmeta.setDisplayName("BanBow");
								bow.setItemMeta(bowmeta);
								// Infinity works only while at least one arrow is in the
								// inventory, which is why one arrow is handed out with the bow.
								bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
								p.getInventory().addItem(bow);
								p.getInventory().addItem(new ItemStack(Material.ARROW));
							}
						}
						if(args[0].equalsIgnoreCase("bansword")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								// The sword is guarded by the same ChatClear.Bow permission as the
								// bow.
								if(!p.hasPermission("ChatClear.Bow")){
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
									return true;
								}
								ItemStack sword = new ItemStack(Material.IRON_SWORD);
								ItemMeta swordmeta = sword.getItemMeta();
								swordmeta.setDisplayName("BanSword");
								sword.setItemMeta(swordmeta);
								p.getInventory().addItem(sword);
							}
						}
						if(args[0].equalsIgnoreCase("tban")){
							if(sender instanceof Player){
								Player p = (Player) sender;
								// All three conditions must hold here, unlike mute where any one
								// is enough; a console sender does nothing and still gets true.
								if(p.hasPermission("ChatClear.ban")
										&& p.hasPermission("*")
										&& p.isOp()){
									if(!(args.length < 2)){
										try{
											// A missing player or a missing time or reason
											// argument throws (null target, index or parse error)
											// and lands in the generic error message.
											final Player toBan = Bukkit.getServer().getPlayer(args[1]);
											final int time = Integer.parseInt(args[2]);
											// The reason begins with the prefix and joins args[3]
											// onward with spaces, e.g. "/c tban Bob 60 spam bot"
											// gives prefix + "spam bot", banned for 60.
											String reason = prefix + args[3];
											for(int i = 4; i < args.length; i++){
												reason += " " + args[i];
											}
											BanHandler.ban(toBan.getUniqueId().toString(), reason, time);
											toBan.kickPlayer(reason);
										}catch(Exception ex){
											sender.sendMessage(prefix + "Etwas ist falksch gelaufen.");
										}
									}else{
										this.banGui.gui(p);
									}
								}else{
									p.kickPlayer(prefix + "Versuche es erst garnicht!");
									this.broadcast(p.getName() + " wollte versuchen zu bannen!");
								}
							}
							return true;
						}
						if(args[0].equalsIgnoreCase("spy")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								if(!p.hasPermission("ChatClear.spy")){
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
									return true;
								}
								// getBoolean returns false for a missing key, so a player's first
								// toggle turns spy on.
								this.getConfig().set(p.getUniqueId().toString() + ".spy", !this.getConfig().getBoolean(p.getUniqueId().toString() + ".spy"));
								if(this.getConfig().getBoolean(p.getUniqueId().toString() + ".spy")){
									p.sendMessage(prefix + "Spychat wurde auf §aaktiv §r gesetzt.");
								}else{
									p.sendMessage(prefix + "Spychat wurde auf §cinaktiv §r gesetzt.");
								}
							}
						}
						if(args[0].equalsIgnoreCase("chat")){
							if(!sender.hasPermission("ChatClear.chat")){
								sender.sendMessage(prefix + "Nicht genuegend Rechte!");
								return true;
							}
							this.chatActive = !this.chatActive;
							if(this.chatActive){
								sender.sendMessage(prefix + "Chat wurde auf §aaktiv §rgesetzt.");
							}else{
								sender.sendMessage(prefix + "Chat wurde auf §cinaktiv §rgesetzt.");
							}
						}
						if(args[0].equalsIgnoreCase("pm")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								if(!p.hasPermission("ChatClear.pm")){
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
									return true;
								}
								this.getConfig().set(p.getUniqueId().toString() + ".receivePMs", !this.getConfig().getBoolean(p.getUniqueId().toString() + ".receivePMs"));
								if(this.getConfig().getBoolean(p.getUniqueId().toString() + ".receivePMs")){
									p.sendMessage(prefix + "Private Nachrichten wurden auf §aaktiv §rgesetzt.");
								}else{
									p.sendMessage(prefix + "Private Nachrichten wurden auf §cinaktiv §rgesetzt.");
								}
							}
						}
						if(args[0].equalsIgnoreCase("msg")){
							if(!(sender instanceof Player)){
								sender.sendMessage(prefix + "Du bist kein Spieler.");
								return true;
							}else{
								Player p = (Player) sender;
								if(!p.hasPermission("ChatClear.msg")){
									p.sendMessage(prefix + "Nicht genuegend Rechte!");
									return true;
								}
								String receiverName;
								try{
									receiverName = args[1];
									
								}catch(Exception e){
									p.sendMessage(prefix + "Bitte gebe einen Spieler an.");
									return true;
								}
								// Only probes that args[2] exists; the local is dropped, and the
								// real text is built further down.
								try{
									String msg = args[2];
								}catch(Exception e){
									p.sendMessage(prefix + "Du hast gar keine Nachricht angegeben.");
									return true;
								}
								if(this.getServer().getPlayer(receiverName) == null){
									p.sendMessage(prefix + receiverName + " ist momentan nicht online.");
									return true;
								}
								Player p1 = this.getServer().getPlayer(receiverName);
								if(p1.getUniqueId().equals(p.getUniqueId())){
									p.sendMessage(prefix + "Du kannst dir keine Nachrichten senden.");
									return true;
								}
								// The receiver's flag is checked, not the sender's; players who
								// never toggled pm read as false and receive no messages.
								if(this.getConfig().getBoolean(p1.getUniqueId().toString() + ".receivePMs")){
									// Receiver and sender see different headers: with a template
									// "{0} -> {1}: ", the receiver sees "Alice -> me: " and Alice
									// sees "me -> Bob: ".
									String msgPre = this.msg.replace("{0}", p.getName()).replace("{1}", "me");
									String msgPre1 = this.msg.replace("{0}", "me").replace("{1}", receiverName);
									String msg = args[2];
									// current tracks each element's index, so words from args[3]
									// on are appended; "/c msg Bob hi there" yields "hi there".
									int current = -1;
									for(String s : args){
										current++;
										if(current > 2){
											msg += " " + s;
										}
									}
									this.getServer().getPlayer(receiverName).sendMessage(msgPre + msg);
									p.sendMessage(msgPre1 + msg);
								}else{
									p.sendMessage(prefix + p1.getName() + " hat Privatnachrichten §cdeaktiviert§r.");
								}
							}
						}
						if(args[0].equalsIgnoreCase("clear")){
							if(!sender.hasPermission("ChatClear.clear")){
								sender.sendMessage(prefix + "Nicht genuegend Rechte!");
								return true;
							}
							
							// The catch doubles as the normal path: a missing args[1] or anything
							// other than @override throws and runs the ordinary clear.
							try{
								String override = args[1];
								if(override.equalsIgnoreCase("@override")){
									if(sender.hasPermission("ChatClear.clear.over")){
										for(Player p : this.getServer().getOnlinePlayers()){
											// One hundred empty lines push the old chat out of
											// view; the override path clears every player, bypass
											// holders included.
											for(int i = 0; i < 100; i++){
												p.sendMessage("");
											}
											p.sendMessage(prefix + "Chat wurde von §c" + sender.getName() + "§r geleert.");
										}
									}else{
										sender.sendMessage(prefix + "Nicht genuegend Rechte!");
									}
								}else{
									throw new Exception("Ha!");
								}
							}catch(Exception e){
								for(Player p1 : this.getServer().getOnlinePlayers()){
									// In a normal clear, holders of ChatClear.ByPassClear keep
									// their history and get a notice instead.
									if(p1.hasPermission("ChatClear.ByPassClear")){
										p1.sendMessage(prefix + "Da du genuegend Rechte besitzt siehst du den Chatverlauf weiterhin.");
									}else{
										for(int i = 0; i < 100; i++){
											p1.sendMessage("");
										}
										p1.sendMessage(prefix + "Chat wurde von §c" + sender.getName() + "§r geleert.");
									}
								}
							}
						}
						if(args[0].equalsIgnoreCase("ban")){
							if(sender instanceof Player){
								Player p = (Player) sender;
								// A player passing all three checks with a target falls through to
								// Ban.Handle, as does any non-player sender without a permission
								// check here.
								if(p.hasPermission("ChatClear.ban")
										&& p.hasPermission("*")
										&& p.isOp()){
									if(args.length < 2){
										this.banGui.gui(p);
										return true;
									}
								}else{
									p.kickPlayer(prefix + "Versuche es erst garnicht!");
									this.broadcast(p.getName() + " wollte versuchen zu bannen!");
									return true;
								}
							}
							this.BanC.Handle(sender, cmd, label, args);
						}
						if(args[0].equalsIgnoreCase("kick")){
							if(sender instanceof Player){
								Player p = (Player) sender;
								if(p.hasPermission("ChatClear.kick")
										&& p.hasPermission("*")
										&& p.isOp()){
									// A kick with no target opens the ban GUI, the same one the
									// ban subcommand uses.
									if(args.length < 2){
										this.banGui.gui(p);
										return true;
									}
								}else{
									p.kickPlayer(prefix + "Versuche es erst garnicht!");
									this.broadcast(p.getName() + " wollte versuchen zu kicken!");
									return true;
								}
							}
							this.KickC.Handle(sender, cmd, label, args);
						}
						if(args[0].equalsIgnoreCase("unban")){
							if(sender instanceof Player){
								Player p = (Player) sender;
								if(p.hasPermission("ChatClear.unban")
										&& p.hasPermission("*")
										&& p.isOp()){
									if(args.length < 2){
										this.ubg.gui(p);
										return true;
									}
								}else{
									p.kickPlayer(prefix + "Versuche es erst garnicht!");
									this.broadcast(p.getName() + " wollte versuchen zu entbannen!");
									return true;
								}
							}
							String toUnBan;
							try{
								toUnBan = args[1];
							}catch(Exception e){
								// This message is shown when no name was given at all, since the
								// catch only covers a missing args[1].
								sender.sendMessage(prefix + "Dieser Spieler war noch nicht auf dem Server.");
								return true;
							}
							// The lookup is by name; the null check sends a distinct reply, and
							// otherwise BanHandler.unban's boolean picks the success or failure
							// message.
							OfflinePlayer toUnBanP = this.getServer().getOfflinePlayer(toUnBan);
							if(toUnBanP == null){
								sender.sendMessage(prefix + "Dieser Spieler wurde nicht gebannt.");
								return true;
							}else if(BanHandler.unban(toUnBanP)){
								sender.sendMessage(prefix + toUnBan + " wurde entbannt.");
							}else{
								sender.sendMessage(prefix + toUnBan + " konnte nicht entbannt werden.");
							}
						}
						if(args[0].equalsIgnoreCase("broadcast")
								|| args[0].equalsIgnoreCase("bc")){
							if(!sender.hasPermission("ChatClear.broadcast")){
								sender.sendMessage(prefix + "Nicht genuegend Rechte!");
								return true;
							}
							try{
								String s = args[1];
							}catch(Exception e){
								sender.sendMessage(prefix + "Es wurde keine Nachricht angegeben!");
								return true;
							}
							String bc = "";
							// current is one ahead of the index, so current >= 2 starts at
							// args[1]; "/c bc hi all" builds "hi all " with a trailing space.
							int current = 0;
							for(String s : args){
								current++;
								if(current >= 2){
									bc += s += " ";
								}
							}
							// Goes to every online player, unlike the broadcast method, which only
							// reaches spying staff.
							for(Player p1 : this.getServer().getOnlinePlayers()){
								p1.sendMessage(prefix + bc);
							}
						}
					}
				}else{
					sender.sendMessage(prefix + "Nicht genuegend Rechte!");
				}
			}
		}else{
			return false;
		}
		return true;
	}
	/**
	 * Builds a new list of online players whose "<uuid>.muted" flag is true; offline muted players
	 * are not included.
	 */
	public List<Player> getOnlineMutedPlayers(){
		List<Player> r = new ArrayList<Player>();
		for(Player p : this.getServer().getOnlinePlayers()){
			String uid = p.getUniqueId().toString();
			if(this.getConfig().getBoolean(uid + ".muted")){
				r.add(p);
			}
		}
		return r;
	}
	public List<OfflinePlayer> getBannedPlayers(){
		List<OfflinePlayer> plrs = new ArrayList<OfflinePlayer>();
		// Scans only top-level config keys; any key BanHandler reports as banned must be a UUID
		// string, or UUID.fromString throws.
		for(String key : this.getConfig().getKeys(false)){
			if(BanHandler.getBan(key) != null){
				plrs.add(this.getServer().getOfflinePlayer(UUID.fromString(key)));
			}
		}
		return plrs;
	}
}
