/*
 * Hides the default quit message and rebuilds the shared tab list scoreboard for players online.
 */
package de.fentera.event;

import de.fentera.tablist.Tablist;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVENT_quit implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(null);
		Tablist.setScoreboard();		
	}
	
}
