/*
 * Plugin entry point. On enable it turns an old config's single-string command entries into
 * one-element lists and marks the config as version 2. It then starts one timer that runs the
 * minute counter immediately and every 60 seconds after that. It also listens for logins and
 * queues a daily-join check two seconds after each one on the same timer. Disabling cancels the
 * timer, which stops both kinds of task.
 */
package RenreTia.playtimerewards;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayTimeRewards extends JavaPlugin implements Listener {

    /**
     * Shared by the minute task and every login task, which run one at a time on its single
     * background thread.
     */
    private Timer timer;

    @Override
    public void onEnable() {
        getLogger().info("Thanks for using PlayTimeRewards, by PluginMaker!");
        this.saveDefaultConfig();
        FileConfiguration config = this.getConfig();
        int configVersion = config.getInt("configVersion");
        // Any value other than 2 is treated as old, including a missing one read as 0. For
        // example, a dailyJoinCommand of "say hi" becomes the list ["say hi"].
        if(configVersion != 2){
            String dailyJoinCommand = config.getString("dailyJoinCommand");
            List<String> dailyJoinCommandList = new ArrayList<>();
            String hourOfPlayCommand = config.getString("hourOfPlayCommand");
            List<String> hourOfPlayCommandList = new ArrayList<>();
            hourOfPlayCommandList.add(hourOfPlayCommand);
            dailyJoinCommandList.add(dailyJoinCommand);
            config.set("hourOfPlayCommand", hourOfPlayCommandList);
            config.set("dailyJoinCommand", dailyJoinCommandList);
            getLogger().info("Config updated to version 2!");
            config.set("configVersion", 2);
            this.saveConfig();
        } else {
            getLogger().info("Config is up to date!");
        }
        // Reloads from disk so the config the tasks read matches the saved file.
        this.reloadConfig();
        timer = new Timer();
        timer.scheduleAtFixedRate(new CommandExecutorTimerTask(this), 0,60000);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onLogin(PlayerLoginEvent event){
        Player player = event.getPlayer();
        // Delays the daily check by 2000 ms after the login event.
        timer.schedule(new LoginEventTask(this, player), 2000);
    }

    @Override
    public void onDisable() {
        getLogger().info("Thanks for using PlayTimeRewards by PluginMaker!");
        // Cancelling also discards queued login tasks that have not yet run.
        timer.cancel();
    }
}
