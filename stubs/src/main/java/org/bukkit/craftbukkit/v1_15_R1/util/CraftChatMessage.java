// Stand-in for the server's own class of this name (see README.md).
package org.bukkit.craftbukkit.v1_15_R1.util;

import net.minecraft.server.v1_15_R1.IChatBaseComponent;

public final class CraftChatMessage {

    private CraftChatMessage() {
    }

    /**
     * One raw component; the server's own parses colour codes and splits lines.
     */
    public static IChatBaseComponent[] fromString(String message) {
        return new IChatBaseComponent[] {() -> message};
    }
}
