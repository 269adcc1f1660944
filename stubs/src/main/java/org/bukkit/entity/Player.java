// Stand-in for the Bukkit API (see README.md): a player, who prints what it receives as "[NAME] ...".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A class here, while Bukkit's Player is an interface.
 */
public class Player extends Entity implements CommandSender, ProjectileSource {

    private final String name;
    private String displayName;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
    private boolean allowFlight;
    private boolean online = true;
    private boolean teleported;
    private double health = 20;
    private int foodLevel = 20;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
        this.displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n", -1)) {
            Bukkit.getServer().print("[" + name + "] " + line);
        }
    }

    /** Ops hold every permission, other players none. */
    @Override
    public boolean hasPermission(String permission) {
        return isOp();
    }

    public boolean isOp() {
        return Bukkit.getServer().getOperators().contains(name);
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String reason) {
        sendMessage("* kicked: " + reason);
        online = false;
        Bukkit.getServer().remove(this);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    /**
     * This moves the player at once and fires no event, where Bukkit fires a PlayerTeleportEvent
     * that can cancel the teleport.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        teleported = true;
        return true;
    }

    public boolean teleport(Entity entity) {
        return teleport(entity.getLocation());
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Any value is accepted here, while Bukkit throws IllegalArgumentException for health below
     * zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * This is always SURVIVAL here, while Bukkit returns the player's current mode.
     */
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(PlayerInventory inventory) {
        sendMessage("* opened the inventory of " + inventory.getHolder().getName() + ": " + inventory);
    }

    public void hidePlayer(Player player) {
        sendMessage("* " + player.getName() + " is hidden");
    }

    public void showPlayer(Player player) {
        sendMessage("* " + player.getName() + " is shown");
    }

    /**
     * Only the effect's type is kept, so duration and amplifier are dropped, unlike Bukkit.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect.getType());
        sendMessage("* effect " + effect.getType() + " added");
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type)) {
            sendMessage("* effect " + type + " removed");
        }
    }

    /**
     * The location, volume and pitch are ignored and no sound plays, unlike Bukkit.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("* sound " + sound);
    }

    /** The player types a line: a command, or chat that everyone gets unless a listener cancels it. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            if (!Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(this)).isCancelled()) {
                Bukkit.getServer().dispatch(this, message.substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(this, message));
        if (!event.isCancelled()) {
            Bukkit.broadcastMessage("<" + displayName + "> " + event.getMessage());
        }
    }

    /** The player walks to a place: a teleport during the event wins, a cancel keeps the player. */
    public void move(Location to) {
        teleported = false;
        PlayerMoveEvent event = Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this, getLocation(), to));
        if (!event.isCancelled() && !teleported) {
            location = to;
        }
    }

    /** The player dies and stays dead until respawned. */
    public void die() {
        health = 0;
        Bukkit.getServer().print("* " + name + " died");
        Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void respawn() {
            if (health <= 0) {
                health = 20;
                foodLevel = 20;
                teleport(new Location(getWorld(), 0, 64, 0));
                sendMessage("* respawned at " + location);
            }
        }
    }
}
