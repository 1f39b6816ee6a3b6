// Stand-in for a Bukkit server: loads a plug-in jar and plays console lines as its players.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.scoreboard.*;

public class StandInServer implements ScoreboardManager, PluginManager, ConsoleCommandSender {

	public static StandInServer running;
	public final Map<String, Player> online = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final PrintStream out;

	public StandInServer(PrintStream out) {
		this.out = out;
		running = this;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, "UTF-8"));
		Plugin plugin = server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.command(line);
		}
		plugin.onDisable();
	}

	/** Creates and enables the class that the jar's plugin.yml names as main. */
	public Plugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Properties yml = new Properties(); // reads the plain "key: value" lines of plugin.yml
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml.load(in);
		}
		Plugin plugin = (Plugin) loader.loadClass(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void command(String line) throws Exception {
		String[] words = line.trim().split(" +", 3);
		String name = words.length > 1 ? words[1] : "", rest = words.length > 2 ? words[2] : "";
		Player player = online.get(name);
		if (!Arrays.asList("join", "chat", "quit", "tab").contains(words[0])) {
			out.println("Unknown command: " + words[0]);
		} else if (words[0].equals("join") && !name.isEmpty()) {
			online.put(name, new OnlinePlayer(name, Arrays.asList(rest.split(" +"))));
			print(fire(new PlayerJoinEvent(name + " joined the game")).getJoinMessage());
		} else if (player == null) {
			out.println("No player online named '" + name + "'");
		} else if (words[0].equals("chat")) {
			AsyncPlayerChatEvent event = fire(new AsyncPlayerChatEvent(player, rest));
			out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		} else if (words[0].equals("quit")) {
			print(fire(new PlayerQuitEvent(name + " left the game")).getQuitMessage());
			online.remove(name);
		} else {
			for (BoardTeam team : ((OnlinePlayer) player).board.values()) {
				for (OfflinePlayer member : team) {
					if (online.get(member.getName()) == member) {
						out.println(team.prefix + member.getName());
					}
				}
			}
		}
	}

	private void print(String message) {
		if (message != null) {
			out.println(message);
		}
	}

	/**
	 * Runs handlers in the order they were registered, with no priorities or cancelling; Bukkit
	 * calls them by EventPriority.
	 */
	private <E> E fire(E event) throws Exception {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handler[0], event);
			}
		}
		return event;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Keeps any public one-argument @EventHandler method and ignores the plugin; Bukkit also
		// takes non-public handlers and needs an Event parameter.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new Board();
	}

	static class OnlinePlayer implements Player {
		final String name;
		final List<String> permissions;
		Board board = new Board();

		OnlinePlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		/** An operator holds every permission that no plug-in declares: all of these. */
		@Override
		public boolean hasPermission(String permission) {
			return isOp() || permissions.contains(permission);
		}

		@Override
		public boolean isOp() {
			return permissions.get(0).equals("op");
		}

		@Override
		public void setScoreboard(Scoreboard scoreboard) {
			board = (Board) scoreboard;
		}
	}

	/** Teams by name, in the order the client lists them. */
	static class Board extends TreeMap<String, BoardTeam> implements Scoreboard {
		@Override
		public Team registerNewTeam(String name) {
			BoardTeam team = new BoardTeam();
			put(name, team);
			return team;
		}

		@Override
		public Team getTeam(String name) {
			return get(name);
		}
	}

	static class BoardTeam extends ArrayList<OfflinePlayer> implements Team {
		String prefix = "";

		@Override
		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public void addPlayer(OfflinePlayer player) {
			add(player);
		}
	}
}
