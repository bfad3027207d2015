// Stand-in for the Bukkit API (not the real server): only what RadioChannels and its host need.
package org.bukkit.event;

public interface Listener {
}
