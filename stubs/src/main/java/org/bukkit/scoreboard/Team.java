// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
	void setPrefix(String prefix);

	void addPlayer(OfflinePlayer player);
}
