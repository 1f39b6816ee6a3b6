// Stand-in for the Bukkit API.
package org.bukkit.event.player;

public class PlayerQuitEvent {
	private String message;

	/**
	 * Bukkit's constructor also takes the player.
	 */
	public PlayerQuitEvent(String message) {
		this.message = message;
	}

	public String getQuitMessage() {
		return message;
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
