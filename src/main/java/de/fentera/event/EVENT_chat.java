/*
 * Rewrites each chat line as a rank prefix, the sender's display name and the message. The prefix
 * comes from the first matching permission, checked in a fixed order from owner down to a default.
 */
package de.fentera.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EVENT_chat implements Listener {

	/**
	 * One prefix per rank, each the same as a tab list team prefix; prefixPP pairs with
	 * tab.premiump and prefixSp is the fallback.
	 */
	String prefixO = "§8[§4O§8] §7 ";
	String prefixA = "§8[§4A§8] §7 ";
	String prefixM = "§8[§cM§8] §7 ";
	String prefixD = "§8[§bD§8] §7 ";
	String prefixS = "§8[§eS§8] §7 ";
	String prefixB = "§8[§eB§8] §7 ";
	String prefixY = "§8[§5Y§8] §7 ";
	String prefixPP = "§8[§eP§8] §7 ";
	String prefixP = "§8[§6P§8] §7 ";
	String prefixSp = "§8[§7S§8] §7 ";

	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();

		// Only players with chat.color get & turned into §, Minecraft's formatting character, so
		// others cannot send colour codes.
		if (p.hasPermission("chat.color")) {
			msg = msg.replace('&', '§');
		}
		// The message is embedded in the format string, so percent signs must be escaped
		msg = msg.replace("%", "%%");

		// Checks run from the highest rank down and stop at the first hit, so a player holding
		// both tab.admin and tab.mod gets prefixA. A message "100%" sits in the format as "100%%"
		// and is shown as "100%".
		if (p.hasPermission("tab.owner")) {	
			e.setFormat(prefixO + p.getDisplayName() + "§7 » "
					+ msg);
		} else {

			if (p.hasPermission("tab.admin")) {	
				e.setFormat(prefixA + p.getDisplayName() + "§7 » "
						+ msg);
			} else {

				if (p.hasPermission("tab.mod")) {
					e.setFormat(prefixM + p.getDisplayName() + "§7 » "
							+ msg);
				} else {

					if (p.hasPermission("tab.dev")) {
						e.setFormat(prefixD + p.getDisplayName()
								+ "§7 » " + msg);
					} else {

						if (p.hasPermission("tab.sup")) {
							e.setFormat(prefixS + p.getDisplayName()
									+ "§7 » " + msg);
						} else {

							if (p.hasPermission("tab.builder")) {
								e.setFormat(prefixB + p.getDisplayName()
										+ "§7 » " + msg);
							} else {

								if (p.hasPermission("tab.youtuber")) {
									e.setFormat(prefixY + p.getDisplayName()
											+ "§7 » " + msg);
								} else {

									if (p.hasPermission("tab.premiump")) {
										e.setFormat(prefixPP + p.getDisplayName()
												+ "§7 » " + msg);
									} else {

										if (p.hasPermission("tab.premium")) {
											e.setFormat(prefixP + p.getDisplayName()
													+ "§7 » " + msg);
										} else {
											// No rank permission matched, so the default prefix is
											// used.
											e.setFormat(prefixSp + p.getDisplayName()
													+ "§7 » " + msg);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
