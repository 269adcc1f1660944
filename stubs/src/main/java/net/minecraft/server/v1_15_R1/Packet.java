// Stand-in for the Minecraft server's own class of this name (see README.md): what the server sends to a client; each prints as its name and contents.
package net.minecraft.server.v1_15_R1;

public interface Packet {
}
