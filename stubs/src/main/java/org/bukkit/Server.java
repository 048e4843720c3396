// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** The lines dispatched; a real server would run them. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * Returns the live list that join appends to, whereas Bukkit returns an unmodifiable
     * collection.
     */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(ConsoleCommandSender sender, String commandLine) {
        System.out.println(commandLine);
        return commands.add(commandLine);
    }

    public void join(Player player) throws ReflectiveOperationException {
        players.add(player);
        // Here the player is already online when the login event fires, unlike in Bukkit.
        pluginManager.callEvent(new PlayerLoginEvent(player));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, new File("plugins", description.get("name")));
        plugin.onEnable();
        for (String arg : args) {
            String[] parts = arg.split("[:,]");
            server.join(new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
        }
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine() && !input.nextLine().equals("stop")) {
        }
        plugin.onDisable();
    }
}
