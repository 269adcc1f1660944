// Stand-in for the Bukkit API (see README.md): something that happens; a listener may cancel it.
package org.bukkit.event;

/**
 * Every event can be cancelled here; in Bukkit only those implementing Cancellable.
 */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
