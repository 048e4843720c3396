/*
 * Counts one minute of play for every online player each time it runs, and on each whole hour of
 * counted time it dispatches the configured hourly commands from the console. Counters live in the
 * plugin's config under playerData.<name>.minutesOnline. Each one is read, incremented and written
 * back in memory, and the config is saved once after all players are handled. The plugin schedules
 * this task to run every minute.
 */
package RenreTia.playtimerewards;

import java.util.Collection;
import java.util.TimerTask;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandExecutorTimerTask extends TimerTask {

    private PlayTimeRewards playTimeRewards;

    public CommandExecutorTimerTask(PlayTimeRewards playTimeRewards){
        this.playTimeRewards = playTimeRewards;
    }

    @Override
    public void run() {
        this.playTimeRewards.saveDefaultConfig();
        Collection<? extends Player> players = this.playTimeRewards.getServer().getOnlinePlayers();
        FileConfiguration config = this.playTimeRewards.getConfig();
        boolean usePerms = config.getBoolean("usePermissions");
        for (Player player : players){
            // A missing entry reads as 0, so a new player's first run stores 1.
            int minutesOnline = config.getInt("playerData." + player.getName() + ".minutesOnline");
            minutesOnline++;
            config.set("playerData." + player.getName() + ".minutesOnline", minutesOnline);
            // Fires at 60, 120, 180 and so on; for example, a stored 59 becomes 60 and triggers
            // the rewards.
            if(minutesOnline % 60 == 0){
                // Since config version 2 this entry holds a list of commands
                for (String command : config.getStringList("hourOfPlayCommand")){
                    // %player% becomes the player's name, and each & becomes the section sign used
                    // for formatting codes.
                    String commandToRun = command.replaceAll("%player%", player.getName()).replaceAll("&", "§");
                    if(usePerms){
                        if(player.hasPermission("playtimerewards.hourOfPlayReward")){
                            this.playTimeRewards.getServer().dispatchCommand(playTimeRewards.getServer().getConsoleSender(), commandToRun);
                        }
                    } else {
                        this.playTimeRewards.getServer().dispatchCommand(playTimeRewards.getServer().getConsoleSender(), commandToRun);
                    }
                }

            }
        }
        // A single save after the loop writes every player's updated counter at once.
        this.playTimeRewards.saveConfig();
    }
}
