/*
 * Runs once for each login, shortly after it, and gives the daily join rewards. Each command in
 * dailyJoinCommand is dispatched from the console only when the player's stored lastDayOnline date
 * differs from today's. The date is then overwritten with today's even when nothing ran, and the
 * config is saved, so later logins on the same day give nothing.
 */
package RenreTia.playtimerewards;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class LoginEventTask extends TimerTask {
    private PlayTimeRewards playTimeRewards;
    private Player player;

    public LoginEventTask(PlayTimeRewards playTimeRewards, Player player){
        this.playTimeRewards = playTimeRewards;
        this.player = player;
    }

    @Override
    public void run() {
        this.playTimeRewards.saveDefaultConfig();
        FileConfiguration config = this.playTimeRewards.getConfig();
        boolean usePerms = config.getBoolean("usePermissions");
        Date date = new Date();
        // Dates are compared as yyyy/MM/dd text in the default time zone, so a new day starts at
        // local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        List<String> commandsList = config.getStringList("dailyJoinCommand");
        for (String command : commandsList){
        String commandToRun = command.replaceAll("%player%", player.getName()).replaceAll("&", "§");
        // Reward only on the first login of the day
        if(!sdf.format(date).equals(config.getString("playerData." + player.getName() + ".lastDayOnline"))){
            if(usePerms){
                if(player.hasPermission("playtimerewards.dailyJoinReward")){
                    this.playTimeRewards.getServer().dispatchCommand(this.playTimeRewards.getServer().getConsoleSender(), commandToRun);
                }
            } else{
                this.playTimeRewards.getServer().dispatchCommand(this.playTimeRewards.getServer().getConsoleSender(), commandToRun);
            }
        }
        }
        // Written only after the loop, so every command in the list is checked against the old
        // date.
        config.set("playerData." + player.getName() + ".lastDayOnline", sdf.format(date));
        this.playTimeRewards.saveConfig();
    }
}
