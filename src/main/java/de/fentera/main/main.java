/*
 * Acts as the plugin entry point. On enable it registers the quit, join and chat listeners with
 * Bukkit and logs a status line to the console, and on disable it logs another line.
 */
package de.fentera.main;

import de.fentera.event.EVENT_chat;
import de.fentera.event.EVENT_join;
import de.fentera.event.EVENT_quit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{

	public static String prefix = "";
	
	@Override
	public void onEnable() {
		registerEVENTS();
		Bukkit.getConsoleSender().sendMessage("§aDas chatsystem ist Aktiv");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§c§aDas chatsystem ist Passiv");

	}
	
	/**
	 * Each listener is a fresh instance registered against this plugin.
	 */
	private void registerEVENTS(){
		Bukkit.getPluginManager().registerEvents(new EVENT_quit(), this);
		Bukkit.getPluginManager().registerEvents(new EVENT_join(), this);
		Bukkit.getPluginManager().registerEvents(new EVENT_chat(), this);
	}

}
