// Stand-in for the Bukkit API (see README.md): the items a player can hold here (console line `hold`).
package org.bukkit;

public enum Material {
    AIR, DIAMOND_HELMET, DIAMOND_SWORD, BOW, ARROW, PUMPKIN, DIRT
}
