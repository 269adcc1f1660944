// Stand-in for the Bukkit API (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {

    public Arrow(ProjectileSource shooter, Location location) {
        super(shooter, location);
    }
}
