// Stand-in for the Minecraft server's own class of this name (see README.md): shows a player entity at its place.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutNamedEntitySpawn implements Packet {

    private final EntityPlayer entity;

    public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        // The place is read when printed, not when built.
        return "PacketPlayOutNamedEntitySpawn entity " + entity.getId() + " at " + entity.x + ", " + entity.y + ", " + entity.z;
    }
}
