// Stand-in for the Bukkit API (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A class here, while Bukkit declares Projectile as an interface.
 */
public abstract class Projectile extends Entity {

    private final ProjectileSource shooter;

    protected Projectile(ProjectileSource shooter, Location location) {
        super(location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
