// Stand-in for the Minecraft server's Bukkit API: the server, its online players and console.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;

public class Server {
    /** Every command line dispatched, in order; the real server would run them. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    public Collection<Player> getOnlinePlayers() {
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

    public void join(Player player) {
        players.add(player);
        pluginManager.callEvent(new PlayerLoginEvent(player));
    }
}
