/*
 * Field lookups use getDeclaredField on the object's own runtime class, so a field declared only
 * in a superclass is not found. Reflection failures are printed and swallowed instead of thrown.
 */
package it.rentenix.plugin.antikillaura.utils;

import java.lang.reflect.Field;

import net.minecraft.server.v1_15_R1.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sets and reads a packet's fields by name, and sends packets to every online player.
 */
public class Reflections {

	public void setValue(Object obj, String name, Object value) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(obj, value);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing field and a field that holds null both give null here, so a caller cannot tell
	 * them apart.
	 */
	public Object getValue(Object obj, String name) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(obj);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void sendPacket(Packet packet) {
		// Each online player is cast to CraftPlayer, so this needs a CraftBukkit server, and the
		// same packet object goes to every connection.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			((CraftPlayer) onlinePlayer).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
