// Stand-in for the Bukkit API (see README.md): a world, which prints its explosions.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void createExplosion(Location location, float power) {
        Bukkit.getServer().print("* explosion in " + name + " at " + location + ", power " + power);
    }
}
