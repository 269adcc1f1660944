// Stand-in for the Minecraft server's own class of this name (see README.md): a player entity, with its entity id.
package net.minecraft.server.v1_15_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

    private static int lastId;

    private final int id = ++lastId;
    private final GameProfile profile;
    public PlayerConnection playerConnection;
    double x, y, z;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        this.profile = profile;
    }

    /**
     * Yaw and pitch are dropped; the server keeps them.
     */
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getId() {
        return id;
    }

    public GameProfile getProfile() {
        return profile;
    }
}
