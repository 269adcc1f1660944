// Stand-in for the server's own class of this name (see README.md): the world, with its handle.
package org.bukkit.craftbukkit.v1_15_R1;

import net.minecraft.server.v1_15_R1.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {

    private final WorldServer handle = new WorldServer();

    public CraftWorld(String name) {
        super(name);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
