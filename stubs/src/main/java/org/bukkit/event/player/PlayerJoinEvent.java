// Stand-in for the Bukkit API.
package org.bukkit.event.player;

public class PlayerJoinEvent {
	private String message;

	/**
	 * Bukkit's constructor also takes the player.
	 */
	public PlayerJoinEvent(String message) {
		this.message = message;
	}

	public String getJoinMessage() {
		return message;
	}

	public void setJoinMessage(String message) {
		this.message = message;
	}
}
