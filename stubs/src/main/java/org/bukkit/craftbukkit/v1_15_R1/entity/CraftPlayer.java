// Stand-in for the server's own class of this name (see README.md): a player, with its entity and connection.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.PlayerConnection;
import net.minecraft.server.v1_15_R1.PlayerInteractManager;
import net.minecraft.server.v1_15_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.entity.Player;

/**
 * This builds its own EntityPlayer and connection, while the server's CraftPlayer wraps an entity
 * the server already made.
 */
public class CraftPlayer extends Player {

    private final EntityPlayer handle;

    public CraftPlayer(String name, Location location) {
        super(name, location);
        WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
        handle = new EntityPlayer(((CraftServer) Bukkit.getServer()).getServer(), world,
                new GameProfile(getUniqueId(), name), new PlayerInteractManager(world));
        handle.playerConnection = new PlayerConnection(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
