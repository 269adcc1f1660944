// Stand-in for the Bukkit API (see README.md): the sounds the plugins play.
package org.bukkit;

public enum Sound {
    ORB_PICKUP
}
