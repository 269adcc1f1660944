// Stand-in for the Minecraft server's own class of this name (see README.md): adds players to or removes them from the tab list.
package net.minecraft.server.v1_15_R1;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet {

    private EnumPlayerInfoAction a;
    private List<PlayerInfoData> b = new ArrayList<>();

    public PacketPlayOutPlayerInfo() {
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        a = action;
        for (EntityPlayer player : players) {
            b.add(new PlayerInfoData(player.getProfile(), 0, EnumGamemode.NOT_SET, null));
        }
    }

    public enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }

    public class PlayerInfoData {

        private final GameProfile profile;

        /**
         * Latency, gamemode and display name are dropped here, unlike the server's class, which
         * keeps them for the packet.
         */
        public PlayerInfoData(GameProfile profile, int latency, EnumGamemode gamemode, IChatBaseComponent name) {
            this.profile = profile;
        }

        @Override
        public String toString() {
            return "profile " + profile.getId();
        }
    }

    @Override
    public String toString() {
        return "PacketPlayOutPlayerInfo " + a + " " + b;
    }
}
