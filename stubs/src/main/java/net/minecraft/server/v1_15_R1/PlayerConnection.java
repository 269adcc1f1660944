// Stand-in for the Minecraft server's own class of this name (see README.md): a player's connection, which prints each packet the player is sent.
package net.minecraft.server.v1_15_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {

    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.sendMessage("* packet " + packet);
    }
}
