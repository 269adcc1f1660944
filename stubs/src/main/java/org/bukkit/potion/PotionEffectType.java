// Stand-in for the Bukkit API (see README.md).
package org.bukkit.potion;

public enum PotionEffectType {
    /**
     * Only two types here; Bukkit defines many more.
     */
    BLINDNESS, CONFUSION
}
