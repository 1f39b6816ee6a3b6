/*
 * Hides the default join message and rebuilds the shared tab list scoreboard for everyone online.
 */
package de.fentera.event;

import de.fentera.tablist.Tablist;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVENT_join implements Listener {
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		Tablist.setScoreboard();
	}

}
