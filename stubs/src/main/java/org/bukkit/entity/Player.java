// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only four of Bukkit's many Player methods, plus the inherited name getter.
 */
public interface Player extends OfflinePlayer {
	String getDisplayName();

	boolean hasPermission(String name);

	boolean isOp();

	void setScoreboard(Scoreboard scoreboard);
}
