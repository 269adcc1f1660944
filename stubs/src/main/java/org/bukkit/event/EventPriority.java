// Stand-in for the Bukkit API (see README.md): the only priority the plugins ask for.
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
