/*
 * Builds one scoreboard with ten rank teams, each with a prefix, then puts every online player
 * into one team by permission and shows them the board. Each call starts from a new board, so
 * nothing carries over between calls. Team names begin with three digits so that ordering by name
 * follows rank, owner first.
 */
package de.fentera.tablist;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class Tablist {

	/**
	 * This board is replaced on every setScoreboard call. setTeams reads it, so it must only run
	 * after the teams are registered.
	 */
	static Scoreboard sb;
	
	public static void setScoreboard() {

		// A new board drops the previous teams, so registerNewTeam never meets a name that is
		// already taken.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();

		sb.registerNewTeam("000Owner");
		sb.getTeam("000Owner").setPrefix("§8[§4O§8] §7 ");

		sb.registerNewTeam("001Admin");
		sb.getTeam("001Admin").setPrefix("§8[§4A§8] §7 ");

		sb.registerNewTeam("002Mod");
		sb.getTeam("002Mod").setPrefix("§8[§cM§8] §7 ");

		sb.registerNewTeam("003Dev");
		sb.getTeam("003Dev").setPrefix("§8[§bD§8] §7 ");

		sb.registerNewTeam("004Sup");
		sb.getTeam("004Sup").setPrefix("§8[§eS§8] §7 ");

		sb.registerNewTeam("005Builder");
		sb.getTeam("005Builder").setPrefix("§8[§eB§8] §7 ");

		sb.registerNewTeam("006Youtuber");
		sb.getTeam("006Youtuber").setPrefix("§8[§5Y§8] §7 ");

		sb.registerNewTeam("007PremiumP");
		sb.getTeam("007PremiumP").setPrefix("§8[§eP§8] §7 ");
	
		sb.registerNewTeam("008Premium");
		sb.getTeam("008Premium").setPrefix("§8[§6P§8] §7 ");
		
		sb.registerNewTeam("009Spieler");
		sb.getTeam("009Spieler").setPrefix("§8[§7S§8] §7 ");
		
		
		for(Player players : Bukkit.getOnlinePlayers()) {
			setTeams(players);
		}
	}

	private static void setTeams(Player p) {

		String team = "";
		// Operators join the owner team even without tab.owner. Otherwise the first matching
		// permission from the highest rank wins, and 009Spieler is the default.
		if (p.hasPermission("tab.owner") || p.isOp()) {
			team = "000Owner";
		} else {

			if (p.hasPermission("tab.admin")) {
				team = "001Admin";
			} else {

				if (p.hasPermission("tab.mod")) {
					team = "002Mod";
				} else {

					if (p.hasPermission("tab.dev")) {
						team = "003Dev";
					} else {

						if (p.hasPermission("tab.sup")) {
							team = "004Sup";
						} else {

							if (p.hasPermission("tab.builder")) {
								team = "005Builder";
							} else {

								if (p.hasPermission("tab.youtuber")) {
									team = "006Youtuber";
								} else {

									if (p.hasPermission("tab.premiump")) {
										team = "007PremiumP";
									} else {

										if (p.hasPermission("tab.premium")) {
											team = "008Premium";
										} else {
											team = "009Spieler";
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		
		sb.getTeam(team).addPlayer(p);
		// All online players get this same board, so every player sees the same prefixes.
		p.setScoreboard(sb);
		
	}
	
}
