// Stand-in for the Bukkit API (see README.md): an objective, which prints where it is shown.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;

public class Objective {

    private final Scoreboard scoreboard;
    private final String name;
    private final String criteria;
    private String displayName;

    Objective(Scoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * This only prints, where Bukkit shows the objective in that slot.
     */
    public void setDisplaySlot(DisplaySlot slot) {
        Bukkit.getServer().print("* objective " + name + " (" + criteria + ") shown as " + displayName + " at " + slot);
    }

    public void unregister() {
        scoreboard.objectives.remove(name);
    }
}
