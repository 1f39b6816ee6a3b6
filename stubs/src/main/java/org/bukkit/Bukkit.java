// Stand-in for the Bukkit API: answers from the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.StandInServer;

/**
 * Answers from the newest StandInServer; Bukkit itself refuses a second server.
 */
public final class Bukkit {
	private Bukkit() {
	}

	public static ScoreboardManager getScoreboardManager() {
		return StandInServer.running;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return StandInServer.running.online.values();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return StandInServer.running;
	}

	public static PluginManager getPluginManager() {
		return StandInServer.running;
	}
}
