// Stand-in for the Bukkit API (see README.md).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    /**
     * Bukkit also has SIDEBAR and PLAYER_LIST.
     */
    BELOW_NAME
}
