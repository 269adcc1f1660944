/*
 * Runs a Bukkit plugin that binds moderation and utility commands, enforces mutes, bans, chat
 * lock, freezes and a join hold through event handlers, and keeps several YAML data files.
 * onEnable binds each command name to an executor built with this instance, registers listeners
 * including this class, sets up a below-name health objective, and then creates and loads the data
 * files. The loaded FileConfiguration objects sit in static fields shared by every caller: getters
 * hand them out, save methods write them back, and reload methods replace them with a newly parsed
 * copy. The frozenPlayers and heldPlayers maps drive the move, chat and command handlers, which
 * teleport players back or cancel the event.
 */
package it.rentenix.plugin.nxtorplugin;

import it.rentenix.plugin.nxtorplugin.anticheat.AntiFlyHack;
import it.rentenix.plugin.nxtorplugin.anticheat.AntiReachHack;
import it.rentenix.plugin.nxtorplugin.commands.CommandBan;
import it.rentenix.plugin.nxtorplugin.commands.CommandBroadcast;
import it.rentenix.plugin.nxtorplugin.commands.CommandChat;
import it.rentenix.plugin.nxtorplugin.commands.CommandCheckPlayer;
import it.rentenix.plugin.nxtorplugin.commands.CommandClearChat;
import it.rentenix.plugin.nxtorplugin.commands.CommandFakeJoin;
import it.rentenix.plugin.nxtorplugin.commands.CommandFakeOp;
import it.rentenix.plugin.nxtorplugin.commands.CommandFeed;
import it.rentenix.plugin.nxtorplugin.commands.CommandFly;
import it.rentenix.plugin.nxtorplugin.commands.CommandFreeze;
import it.rentenix.plugin.nxtorplugin.commands.CommandHat;
import it.rentenix.plugin.nxtorplugin.commands.CommandHeal;
import it.rentenix.plugin.nxtorplugin.commands.CommandHelpop;
import it.rentenix.plugin.nxtorplugin.commands.CommandHome;
import it.rentenix.plugin.nxtorplugin.commands.CommandInfo;
import it.rentenix.plugin.nxtorplugin.commands.CommandInvsee;
import it.rentenix.plugin.nxtorplugin.commands.CommandKick;
import it.rentenix.plugin.nxtorplugin.commands.CommandMute;
import it.rentenix.plugin.nxtorplugin.commands.CommandNick;
import it.rentenix.plugin.nxtorplugin.commands.CommandNxtorPlugin;
import it.rentenix.plugin.nxtorplugin.commands.CommandPUH;
import it.rentenix.plugin.nxtorplugin.commands.CommandROJ;
import it.rentenix.plugin.nxtorplugin.commands.CommandRPR;
import it.rentenix.plugin.nxtorplugin.commands.CommandReport;
import it.rentenix.plugin.nxtorplugin.commands.CommandSeePuh;
import it.rentenix.plugin.nxtorplugin.commands.CommandSpawn;
import it.rentenix.plugin.nxtorplugin.commands.CommandTp;
import it.rentenix.plugin.nxtorplugin.commands.CommandTpVanish;
import it.rentenix.plugin.nxtorplugin.commands.CommandVanish;
import it.rentenix.plugin.nxtorplugin.commands.CommandWarp;
import it.rentenix.plugin.nxtorplugin.utils.AutoRespawn;
import it.rentenix.plugin.nxtorplugin.utils.Events;
import it.rentenix.plugin.nxtorplugin.utils.ExplodingArrowsExecutor;
import it.rentenix.plugin.nxtorplugin.utils.User;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener{

	
	public static Main instance;
	public static Main plugin;
	private Scoreboard scoreboard;
	/**
	 * Static and keyed by UUID, so getUser works from any class without an instance; it stays
	 * empty unless something outside this class adds to it.
	 */
	public static HashMap<UUID, User> PLAYERS = new HashMap<UUID, User>();
	/**
	 * Keyed by the Player object itself. The value is the spot that onPlayerMoveBlock teleports
	 * the player back to.
	 */
	public HashMap<Player, Location> frozenPlayers = new HashMap<>();
	/**
	 * Read from onHeldPlayerChat, and AsyncPlayerChatEvent can fire off the main thread, while
	 * join handling writes on the main thread; a ConcurrentHashMap allows both.
	 */
	public ConcurrentHashMap<Player, Location> heldPlayers = new ConcurrentHashMap<>();
	public HashMap<Player, Location> bannedPlayers = new HashMap<>();
	
	/**
	 * Only translates an '&' that is followed by a valid colour or format code. The message fields
	 * below instead use replace('&','§'), which turns every ampersand into a section sign.
	 */
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
		
	}
	
	
	/**
	 * Holds player names, not UUIDs. It is null until onEnable creates it, and ExplodingArrows
	 * checks membership by name.
	 */
	public ArrayList<String> ArrowExplosionPlayer;
	
	private File config;
	private FileConfiguration configYaml;
	
	/**
	 * Static so the save and reload methods need no instance. All of them stay null until
	 * createFiles runs during onEnable.
	 */
	private static File warp, spawn, bans, nicks, homes, playershack;
	private static FileConfiguration warpConfig, spawnConfig, bansConfig, nicksConfig, homesConfig, playersHackConfig;
	
	/*
	 * START OF MESSAGES
	 */
	
	String prefix = this.getConfig().getString("Prefix").replace('&', '§');
	/**
	 * These initializers run when the plugin object is constructed, so they read getConfig()
	 * before onEnable calls copyDefaults or saveDefaultConfig, and later edits to the file are not
	 * picked up. Each key must resolve to a string, because replace is called on the result.
	 */
	String prefix_roj = this.getConfig().getString("PrefixROJ").replace('&', '§');
	
	

	String not_player = this.getConfig().getString("Not_Player").replace('&', '§');
	
	String fly_on = this.getConfig().getString("Fly_On").replace('&', '§');
	
	String player_not_found = this.getConfig().getString("Player_Not_Found").replace('&', '§');
	
	String fly_off = this.getConfig().getString("Fly_Off").replace('&', '§');

	String fly_on_other_player = this.getConfig().getString("Fly_On_Other_Player").replace('&', '§');
	
	String fly_on_other_player_message = this.getConfig().getString("Fly_On_Other_Player_Message").replace('&', '§');

	String fly_off_other_player = this.getConfig().getString("Fly_Off_Other_Player").replace('&', '§');

	String message_player_mute = this.getConfig().getString("Message_Player_Mute").replace('&', '§');

	String fly_off_other_player_message = this.getConfig().getString("Fly_Off_Other_Player_Message").replace('&', '§');

	String unknown_argument = this.getConfig().getString("Unknown_Argument").replace('&', '§');

	String clearchat_message = this.getConfig().getString("ClearChat_Message").replace('&', '§');

	String player_message_chat = this.getConfig().getString("Player_Message_Chat").replace('&', '§');

	String not_permission = this.getConfig().getString("Not_Permissions").replace('&', '§');

	String enter_message_banned = this.getConfig().getString("Enter_Message_Banned").replace('&', '§');

	String plugin_enabled = this.getConfig().getString("Plugin_Enabled").replace('&', '§');

	String plugin_disabled = this.getConfig().getString("Plugin_Disabled").replace('&', '§');

	String freeze_message = this.getConfig().getString("Freeze_Message").replace('&', '§');

	String anticheat_message = this.getConfig().getString("AntiCheat_Message").replace('&', '§');
	
	String cant_play = this.getConfig().getString("Can''t_Play").replace('&', '§');

	String wants_to_play = this.getConfig().getString("Wants_To_Play").replace('&', '§');

	/**
	 * These three messages go to held players when they try to move, chat or run a command.
	 */
	String onplayermove = this.getConfig().getString("onPlayerMove").replace('&', '§');

	String onplayerchat = this.getConfig().getString("onPlayerChat").replace('&', '§');

	String onplayertypecommand = this.getConfig().getString("onPlayerTypeCommand").replace('&', '§');
	
	
	/*
	 * END OF MESSAGES
	 */
	
	/*
	 * START OF STATS
	 */
	
	boolean enabled = this.getConfig().getBoolean("Enabled");
	
	/*
	 * END OF STATS
	 */


	@Override
	public void onEnable() {

		System.out.println(prefix + plugin_enabled); 
		
		// Each name must be declared in plugin.yml. Otherwise getCommand returns null and
		// setExecutor throws, which stops onEnable at that point.
		this.getCommand("fly").setExecutor(new CommandFly(this));

		this.getCommand("heal").setExecutor(new CommandHeal(this));

		this.getCommand("feed").setExecutor(new CommandFeed(this));

		this.getCommand("tp").setExecutor(new CommandTp(this));

		this.getCommand("fakejoin").setExecutor(new CommandFakeJoin(this));

		this.getCommand("fakeop").setExecutor(new CommandFakeOp(this));

		this.getCommand("kick").setExecutor(new CommandKick(this));

		this.getCommand("nick").setExecutor(new CommandNick(this));

		this.getCommand("report").setExecutor(new CommandReport(this));

		this.getCommand("invsee").setExecutor(new CommandInvsee(this));

		this.getCommand("warp").setExecutor(new CommandWarp(this));

		this.getCommand("broadcast").setExecutor(new CommandBroadcast(this));

		this.getCommand("clearchat").setExecutor(new CommandClearChat(this));

		this.getCommand("spawn").setExecutor(new CommandSpawn(this));

		// setspawn gets a separate CommandSpawn instance from spawn, so any state kept inside that
		// executor is not shared between the two commands.
		this.getCommand("setspawn").setExecutor(new CommandSpawn(this));
		
		this.getCommand("ban").setExecutor(new CommandBan(this));

		this.getCommand("chat").setExecutor(new CommandChat(this));

		this.getCommand("setwarp").setExecutor(new CommandWarp(this));

		this.getCommand("checkplayer").setExecutor(new CommandCheckPlayer(this));

		this.getCommand("tpv").setExecutor(new CommandTpVanish(this));

		this.getCommand("vanish").setExecutor(new CommandVanish(this));

		this.getCommand("unvanish").setExecutor(new CommandVanish(this));

		this.getCommand("sethome").setExecutor(new CommandHome(this));

		this.getCommand("home").setExecutor(new CommandHome(this));

		this.getCommand("hat").setExecutor(new CommandHat(this));

		this.getCommand("mute").setExecutor(new CommandMute(this));

		this.getCommand("helpop").setExecutor(new CommandHelpop(this));

		this.getCommand("puh").setExecutor(new CommandPUH(this));
		
		this.getCommand("seepuh").setExecutor(new CommandSeePuh(this));
		
		this.getCommand("rpr").setExecutor(new CommandRPR(this));
		
		// Binds rpr again. This call replaces the executor set on the line above, so one
		// CommandRPR ends up attached.
		this.getCommand("rpr").setExecutor(new CommandRPR(this));
        
		this.getCommand("info").setExecutor(new CommandInfo(this));

		this.getCommand("explodingarrows").setExecutor(new ExplodingArrowsExecutor(this));
		
		this.getCommand("nxtorplugin").setExecutor(new CommandNxtorPlugin(this));
		
		this.getCommand("freeze").setExecutor(new CommandFreeze(this));
		
		this.getCommand("roj").setExecutor(new CommandROJ(this));
		
		// Created before the listeners are registered, so ExplodingArrows never meets a null list.
		ArrowExplosionPlayer = new ArrayList<>();

		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new AntiReachHack(this), this);

		pm.registerEvents(new AntiFlyHack(this), this);

		getServer().getPluginManager().registerEvents(new AutoRespawn(this), this); 

		getServer().getPluginManager().registerEvents(new Events(this), this); 

		// Registering this instance is what activates every @EventHandler method in this class.
		getServer().getPluginManager().registerEvents(this, this);

		System.out.println(prefix + "§6Version: 1.9");

		// Must be assigned before registerHealthBar, which reads this field straight away.
		scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
		
		this.registerHealthBar();
		
		// Assigned after the listeners are registered. Handlers that use the static plugin field
		// run on later events, by which time it is set.
		plugin = this;
		
		// Together with saveDefaultConfig, this writes the bundled config.yml only when no file
		// exists yet in the data folder.
		this.getConfig().options().copyDefaults(true);
		
		saveDefaultConfig();
		
		// Until this runs, every static getter returns null, so data-file access must happen after
		// enable.
		createFiles();
		
		new Events(this);


	}

	@Override
	public void onDisable() {

		System.out.println(prefix + plugin_disabled);

	}
	
	private void createFiles() {
		
		config = new File(getDataFolder(), "config.yml");
		
		if(!config.exists()) {
			
			config.getParentFile().mkdirs();
			// Passing false means an existing file is never overwritten, so edits already on disk
			// survive restarts. The same pattern repeats for each data file below.
			saveResource("config.yml", false);
			
		}
		
		warp = new File(getDataFolder(), "warp.yml");
		
		if(!warp.exists()) {
			
			warp.getParentFile().mkdirs();
			saveResource("warp.yml", false);
		}
		
		spawn = new File(getDataFolder(), "spawn.yml");
		
		if(!spawn.exists()) {
			
			spawn.getParentFile().mkdirs();
			saveResource("spawn.yml", false);
		}
		
		bans = new File(getDataFolder(), "bans.yml");
		
		if(!bans.exists()) {
			
			bans.getParentFile().mkdirs();
			saveResource("bans.yml", false);
		}
		
		nicks = new File(getDataFolder(), "nicks.yml");
		
		if(!nicks.exists()) {
			
			nicks.getParentFile().mkdirs();
			saveResource("nicks.yml", false);
			
		}
		
		homes = new File(getDataFolder(), "homes.yml");
		
		if(!homes.exists()) {
			
			homes.getParentFile().mkdirs();
			saveResource("homes.yml", false);
		}
		
		// Puh.yml is the file behind playersHackConfig and its save and reload methods.
		playershack = new File(getDataFolder(), "Puh.yml");
		
		if(!playershack.exists()) {
			
			playershack.getParentFile().mkdirs();
			saveResource("Puh.yml", false);
		}
		
		
		
		// configYaml is a separate object from getConfig(), even though both read config.yml.
		// Config() returns this one.
		configYaml = new YamlConfiguration();
		
		
		// Each file is loaded on its own, so one that fails to parse leaves the others loaded.
		try {
			
			configYaml.load(config);
			
		} catch (IOException | InvalidConfigurationException e) {
			
			e.printStackTrace();
			
		}
		// Runs after every file has been ensured on disk, so each load reads either the saved data
		// or the bundled default.
		reloadWarps();
		reloadSpawn();
		reloadBans();
		reloadNicks();
		reloadHomes();
		reloadPlayersHack();
		
	}
		
		
		/**
		 * Returns the same object as the static getWarps(). A reference kept by a caller goes
		 * stale after reloadWarps swaps in a new object.
		 */
		public FileConfiguration Warps() {
			
			return warpConfig;
			
		
	}
		
		public FileConfiguration Spawn() {
			
			return spawnConfig;
			
		}

		public FileConfiguration Bans() {
			
			return bansConfig;
			
		}
		
		public FileConfiguration Nicks() {
			
			return nicksConfig;
			
		}
		
		public FileConfiguration Homes() {
			
			return homesConfig;
			
		}
		
		public FileConfiguration PlayersHack() {
			
			return playersHackConfig;
			
		}
		
		public FileConfiguration Config() {
			
			return configYaml;
			
		}
		
		// GET WARP FILE
		
		public static FileConfiguration getWarps() {
			
			return warpConfig;
			
		}
			
		public static FileConfiguration getSpawn() {
			
			return spawnConfig;
				
			}
		
		public static FileConfiguration getBans() {
			
			return bansConfig;
			
		}
		
		public static FileConfiguration getNicks() {
			
			return nicksConfig;
			
		}
		
		public static FileConfiguration getHomes() {
			
			return homesConfig;
			
		}
		
		public static FileConfiguration getPlayersHack() {
			
			return playersHackConfig;
			
		}
		
		// SAVE WARP FILE
		
		public static void saveWarps() {
				
				// A failed write only prints a line and drops the exception. The in-memory data
				// stays as it was, and the file keeps its previous contents.
				try {
					
					warpConfig.save(warp);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file!");
					
				}
					
				} 
		
		   public static void saveSpawn() {
				
				try {
					
					spawnConfig.save(spawn);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file");
					
				}
					
				} 
		   
		   public static void saveBans() {
				
				try {
					
					bansConfig.save(bans);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file");
					
				}
					
				} 
		   
		   public static void saveNicks() {
				
				try {
					
					nicksConfig.save(nicks);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file");
					
				}
					
				} 
		   
		   public static void saveHomes() {
				
				try {
					
					homesConfig.save(homes);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file");
					
				}
					
				} 
		   
		   public static void savePlayersHack() {
				
				try {
					
					playersHackConfig.save(playershack);
					
					
				} catch (IOException e) {
					
					System.out.println("§cCouldn't save file");
					
				}
					
				} 
		
		// RELOAD WARP FILE
		
		public static void reloadWarps() {
			
			
			// loadConfiguration returns an empty configuration when the file is missing or cannot
			// be parsed, so warpConfig is never null after this. Any reference fetched earlier
			// still points to the old object.
			warpConfig = YamlConfiguration.loadConfiguration(warp);
			
		}
			
			public static void reloadSpawn() {
				
				
				spawnConfig = YamlConfiguration.loadConfiguration(spawn);
				
			}
			
			public static void reloadBans() {
				
				
				bansConfig = YamlConfiguration.loadConfiguration(bans);
				
			}
			
			public static void reloadNicks() {
				
				
				nicksConfig = YamlConfiguration.loadConfiguration(nicks);
				
			}
			
			public static void reloadHomes() {
				
				
				homesConfig = YamlConfiguration.loadConfiguration(homes);
				
			}
			
			public static void reloadPlayersHack() {
				
				
				playersHackConfig = YamlConfiguration.loadConfiguration(playershack);
				
			}	
	
	/*
	 * MUTE
	 */
	
	@EventHandler
		public void onChat(AsyncPlayerChatEvent event) {

		    Player player = event.getPlayer();

		    // Matches by player name, so the entry must use the exact name the player has.
		    if (CommandMute.not_allowed_to_chat.contains(player.getName())) {

		        player.sendMessage(prefix + message_player_mute);

		        // Cancelling does not stop the other chat handlers in this class, because none of
		        // them set ignoreCancelled; the capitalising and nick handlers still run on a
		        // muted message.
		        event.setCancelled(true);

		}

		    
		    
}
	
	/*
	 * BAN
	 */
	
	
	@EventHandler
	
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		// A bans file without a banned_players section means no one is banned, so the join goes
		// ahead.
		if(getBans().getConfigurationSection("banned_players") ==null) {
		    
		      return;
		    }
		    for (String section : getBans().getConfigurationSection("banned_players").getKeys(false)) {
		    	
		    	// Case-sensitive exact match on the current name, so a ban stored under a
		    	// different capitalisation does not apply.
		    	if(section.equals(p.getName().toString())) {
		      
		    	// Each banned entry needs both banner and reason strings, since String.replace
		    	// throws when its replacement is null.
		    	p.kickPlayer(Main.this.prefix + enter_message_banned.replace("%admin%", getBans().getString("banned_players." + p.getName().toString() + ".banner")).replace("%reason%", getBans().getString("banned_players." + p.getName().toString() + ".reason")));
		    	
		      
		    }
		  }
		
	}
	
	/*
	 * FREEZE
	 */

	@EventHandler
	public void onPlayerMoveBlock(PlayerMoveEvent e) {

		if (!this.frozenPlayers.containsKey(e.getPlayer()))
				return;

		// Only a change of block X or Z counts, so jumping, falling and turning the head are
		// allowed. For example, moving from x 10.2 to 10.9 stays in block 10 and passes, while
		// stepping to 11.0 snaps the player back.
		if ((e.getFrom().getBlockX() != e.getTo().getBlockX()) || (e.getFrom().getBlockZ() != e.getTo().getBlockZ())) {

			// Teleports to the stored Location, which also restores the yaw and pitch saved with
			// it.
			e.getPlayer().teleport(this.frozenPlayers.get(e.getPlayer()));

			e.getPlayer().sendMessage(prefix + freeze_message);

		}
	}
	
	public void ClearChatPlayers(int fila, String name) {

		// The bound is inclusive, so fila + 1 blank lines are sent. For example, fila = 100 sends
		// 101 empty lines before the announcement.
		for (int i = 0; i <= fila; i++) {

			plugin.getServer().broadcastMessage("");

		}

		// %admin% is replaced with the name passed in, so callers choose what name appears.
		plugin.getServer().broadcastMessage(prefix + clearchat_message.replace("%admin%", name));

	}
	
	// Capitalizes the first character and lowercases the rest of every chat message
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {

	    String message = event.getMessage();

	    StringBuilder sb = new StringBuilder();

	    int count = 0;

	    // Example: "hELLO World" becomes "Hello world". An empty message skips the loop, so
	    // setMessage is never called and the message stays as it was.
	    for (char ch : message.toCharArray()) {

	        if (count == 0) {

	            sb.append(String.valueOf(ch).toUpperCase());

	        } else {

	            sb.append(String.valueOf(ch).toLowerCase());

	        }

	        // Setting the message on every pass leaves the same end result as setting it once
	        // after the loop, because the last call holds the full string.
	        event.setMessage(sb.toString());

	        count++;
	    }
	}
	
	@EventHandler
	
	public void onChatDisabled(AsyncPlayerChatEvent e) {

	    // CommandChat.chat is a static flag. When it is false, everyone without the bypass
	    // permission has the message cancelled and gets the notice.
	    if(CommandChat.chat == false) {
	    	if(e.getPlayer().hasPermission("chat.bypass.nxtorplugin")) return;
	        e.getPlayer().sendMessage(prefix + player_message_chat);
	        e.setCancelled(true);

	    }

	}
	
	
	/*
	 * NICK
	 */
	
	@EventHandler
	
	public void onNickChat(AsyncPlayerChatEvent e) {

	    // The nick is looked up by player name and applied only when the player chats, so the
	    // display name changes from that chat onward.
	    if(getNicks().getString(e.getPlayer().getName()) != null) {

	        // The trailing reset stops colour codes in the nick from spilling into the rest of the
	        // chat line.
	        e.getPlayer().setDisplayName(getNicks().getString(e.getPlayer().getName()) + ChatColor.RESET);

	}

	
	} 
	
	
	/*
	 * EXPLODING ARROW
	 */
	
	@EventHandler(priority=EventPriority.NORMAL)
    public void ExplodingArrows(ProjectileHitEvent e){
        Projectile entity = e.getEntity();
        // The explosion is only created for arrows shot by a player whose name is in
        // ArrowExplosionPlayer; arrows from dispensers or mobs are ignored.
        if(entity instanceof Arrow){
            Arrow arrow = (Arrow)entity;
            ProjectileSource shooter = arrow.getShooter();
            if(shooter instanceof Player){
                Player player = (Player)shooter;
                if(plugin.ArrowExplosionPlayer.contains(player.getName())){
                        // The explosion is centred on the arrow's position at impact, with power
                        // 5.
                        player.getWorld().createExplosion(arrow.getLocation(), 5F);
                    }
                }
            }
}
	
	@EventHandler
	
	public void OnPlayerJoin(PlayerJoinEvent e) {
		
		
		
	}
	
	/*
	 * HEALTH BAR
	 */
	

	
    public void registerHealthBar(){
        // registerNewObjective throws if an objective with this name already exists, so any
        // earlier one is removed first. This keeps repeated calls working.
        if(scoreboard.getObjective("health") != null){
            // Unregister the objective.
            scoreboard.getObjective("health").unregister();
        }
     
        // Register a new objective holding the health of the player.
        Objective o = scoreboard.registerNewObjective("health", "health");
     
        // Display it.
        // Set it as a heart symbol
        // Set it under the name
        o.setDisplayName("§c❤");
        // The "health" criterion makes the server fill in each player's score, so nothing here
        // updates it.
        o.setDisplaySlot(DisplaySlot.BELOW_NAME);
    }
    
    
    public static User getUser(Player player){
        // Returns null when no User has been stored for this player's UUID.
        return PLAYERS.get(player.getUniqueId());
    }
    
    /*
     * ROJ
     */
    
    @EventHandler
 
	public void onPlayerJoin(PlayerJoinEvent e) {
// enabled is read once, when the plugin object is constructed, so toggling the config key needs a
// new instance to take effect.
if(enabled==true) {
			
			Player p = e.getPlayer();
			
			// A clone is stored so the held spot stays fixed whatever happens to the Location
			// object the player returned.
			heldPlayers.put(p, p.getLocation().clone());
			
			// Duration is in ticks, so 500 is about 25 seconds; the amplifier is also 500.
			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 500));
			
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 500));
			
			p.sendMessage(prefix_roj + cant_play);
			
			for(Player op : Bukkit.getServer().getOnlinePlayers()) {
							
				if(op.hasPermission("accept.player.roj")) {
					
					// Every online player with the accept permission gets the sound at volume 10
					// and pitch 1, plus a message naming the new player.
					op.playSound(op.getLocation(), Sound.ORB_PICKUP, 10, 1);
					op.sendMessage(prefix_roj + wants_to_play.replace("%player%", p.getName()));
				}
				
	}

		}
	
        }
    
    @EventHandler
    public void onHeldPlayerMoveBlock(PlayerMoveEvent e) {

        if (!this.heldPlayers.containsKey(e.getPlayer()))
                return;

        // Same block-level rule as the freeze handler. Vertical movement and looking around are
        // allowed, while crossing into a new X or Z block teleports the player back.
        if ((e.getFrom().getBlockX() != e.getTo().getBlockX()) || (e.getFrom().getBlockZ() != e.getTo().getBlockZ())) {

            e.getPlayer().teleport(this.heldPlayers.get(e.getPlayer()));

            e.getPlayer().sendMessage(prefix_roj + onplayermove);

        }
    }
    
    @EventHandler
	
	public void onHeldPlayerChat(AsyncPlayerChatEvent e) {

	    // Held players cannot chat at all. Others fall through, and their message is left to the
	    // other chat handlers.
	    if(!heldPlayers.containsKey(e.getPlayer())) return;

	    e.getPlayer().sendMessage(prefix_roj + onplayerchat);

	    e.setCancelled(true);

	}
    
    @EventHandler
	
	public void OnCommandPlayer(PlayerCommandPreprocessEvent e) {

	    // Held players cannot run any command until they are removed from heldPlayers.
	    if(!heldPlayers.containsKey(e.getPlayer())) return;

	    e.getPlayer().sendMessage(prefix_roj + onplayertypecommand);

	    e.setCancelled(true);

	}
    
}
