// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private Path configFile;
    private FileConfiguration config;

    /** Called by the host. */
    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = dataFolder.toPath().resolve("config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) {
            configFile.getParent().toFile().mkdirs();
            unchecked(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile));
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Reads only the file and throws if it is missing, whereas Bukkit starts empty and uses
        // the bundled config.yml as defaults for absent keys.
        config = new FileConfiguration(unchecked(() -> Files.readString(configFile)));
    }

    public void saveConfig() {
        unchecked(() -> Files.writeString(configFile, getConfig().saveToString()));
    }

    private static <T> T unchecked(Callable<T> io) {
        try {
            return io.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
