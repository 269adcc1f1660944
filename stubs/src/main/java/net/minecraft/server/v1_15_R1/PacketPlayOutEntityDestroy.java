// Stand-in for the Minecraft server's own class of this name (see README.md): takes entities away.
package net.minecraft.server.v1_15_R1;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {

    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "PacketPlayOutEntityDestroy entities " + Arrays.toString(ids);
    }
}
