// Stand-in for the Minecraft server's own class of this name (see README.md): an entity's animation; its fields are set by name.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutAnimation implements Packet {

    private int a;
    private int b;

    @Override
    public String toString() {
        return "PacketPlayOutAnimation entity " + a + " animation " + b;
    }
}
