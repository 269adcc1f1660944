/*
 * Creates fake player entities for an anti-killaura check and shows them to clients only through
 * packets, without adding them to the world. spawn builds an EntityPlayer beside a player, keeps
 * its entity id and announces it to every online player. NPC, animation, destroy and addToTablist
 * use the id and profile held in fields, fill private packet fields through the inherited setValue
 * and getValue helpers, and send the packets with the inherited sendPacket. Call NPC or spawn
 * before the other methods so those fields are set.
 */
package it.rentenix.plugin.antikillaura.utils;

import com.mojang.authlib.GameProfile;

import it.rentenix.plugin.antikillaura.Main;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.EnumGamemode;
import net.minecraft.server.v1_15_R1.MinecraftServer;
import net.minecraft.server.v1_15_R1.PacketPlayOutAnimation;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_15_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_15_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_15_R1.PlayerConnection;
import net.minecraft.server.v1_15_R1.PlayerInteractManager;
import net.minecraft.server.v1_15_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class NPCManager extends Reflections {

	Main plugin;

	/**
	 * Id that packets use for the fake entity; whichever of NPC or spawn ran last sets it.
	 */
	private int entityID;
	private Location location;
	private GameProfile gameprofile;
	
    public NPCManager(Main plugin) {
    	this.plugin = plugin;
    }
  
    public void NPC(String name, Location location){
    	// Math.random is in [0,1), so the id falls in 2000 to 3000; for example 0.4567 gives
    	// ceil(456.7) = 457, then 2457.
    	this.entityID = ((int) Math.ceil(Math.random() * 1000) + 2000);
    	this.gameprofile = new GameProfile(UUID.randomUUID(), "");
        // Cloned so later changes to the caller's Location do not move the stored one.
        this.location = location.clone();
    }

    public void animation(int animation){
    	PacketPlayOutAnimation packet = new PacketPlayOutAnimation();
        
        setValue(packet, "a", this.entityID);
        // The cast keeps only the low 8 bits, so 256 would be sent as 0.
        setValue(packet, "b", (byte)animation);
   
        sendPacket(packet);
    }
    
    public void spawn(Player player) {
    	// Offsets are +1 x, +1 y and +2 z; getLocation returns a copy, so the player does not
    	// move.
    	Location spawnLocation = player.getLocation().add(1, 1, 2);
        MinecraftServer nmsServer = ((CraftServer) Bukkit.getServer()).getServer();
        WorldServer nmsWorld = ((CraftWorld) player.getWorld()).getHandle();
        GameProfile gameProfile = new GameProfile(UUID.randomUUID(), "");
        
        EntityPlayer entityPlayer = new EntityPlayer(nmsServer, nmsWorld, gameProfile, new PlayerInteractManager(nmsWorld));
        entityPlayer.setLocation(spawnLocation.getX(), spawnLocation.getY(), spawnLocation.getZ(), player.getLocation().getYaw(), player.getLocation().getPitch());
        // Replaces any id set by NPC, so animation and getEntityID refer to this entity
        // afterwards.
        this.entityID = entityPlayer.getId();
        addNPCPacket(entityPlayer);
        // Remove the spawned NPC from every player's tab list again
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            PlayerConnection con = ((CraftPlayer) onlinePlayer).getHandle().playerConnection;
            con.sendPacket(
                    new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, entityPlayer));
        }
    }

    public void addNPCPacket(EntityPlayer npc) {
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            PlayerConnection con = ((CraftPlayer) onlinePlayer).getHandle().playerConnection;
            // ADD_PLAYER has to reach the client before the spawn packet, because the client needs
            // the profile to draw a player entity.
            con.sendPacket(
                    new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
            con.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        }
    }
    
    /**
     * Uses the argument rather than the field; pass getEntityID() to remove this manager's entity.
     */
    public void destroy(int entityID){
    	PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(entityID);
                
        sendPacket(packet);
    }
    
    public void addToTablist(){
    	PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
    	
    	// Reads gameprofile, which only NPC sets. The ping is 1, and the display name is the first
    	// chat component built from the profile name.
    	PacketPlayOutPlayerInfo.PlayerInfoData data = packet.new PlayerInfoData(gameprofile, 1,
                EnumGamemode.NOT_SET, CraftChatMessage.fromString(gameprofile.getName())[0]);
        // The list comes out of the new packet through reflection, the entry is added to it, and
        // the list is written back.
        List<PacketPlayOutPlayerInfo.PlayerInfoData> players = (List<PacketPlayOutPlayerInfo.PlayerInfoData>) getValue(packet, "b");
        players.add(data);
        
        setValue(packet, "a", PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER);
        setValue(packet, "b", players);
        
        sendPacket(packet);
    }

    public int getEntityID(){
        return this.entityID;
    }
}
