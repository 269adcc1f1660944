// Stand-in for the Minecraft server's own class of this name (see README.md).
package net.minecraft.server.v1_15_R1;

public enum EnumGamemode {
    NOT_SET
}
