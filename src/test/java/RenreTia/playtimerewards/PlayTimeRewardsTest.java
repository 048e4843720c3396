/*
 * Tests run the real plugin against stubbed Bukkit classes. Each test may write config.yml into a
 * fresh temporary folder, puts players online on a stub server and calls init with that server and
 * folder. It then either enables and disables the plugin or runs its timer and login tasks
 * directly. Results are checked through the command lines the stub server recorded and through the
 * config the plugin holds afterwards. JUnit 4 builds a new instance for each test, so the server,
 * plugin and players are never shared between tests.
 */
package RenreTia.playtimerewards;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayTimeRewardsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Server server = new Server();
    private final PlayTimeRewards plugin = new PlayTimeRewards();
    /**
     * Each player holds just one reward permission, so the permission test can tell which check
     * blocked which reward.
     */
    private final Player alice = new Player("Alice", "playtimerewards.dailyJoinReward");
    private final Player bob = new Player("Bob", "playtimerewards.hourOfPlayReward");

    /**
     * Players passed here join before init, when the plugin cannot yet have registered a listener,
     * so no login event of theirs reaches the plugin.
     */
    private void start(String config, Player... online) throws Exception {
        if (config != null) {
            Files.writeString(folder.getRoot().toPath().resolve("config.yml"), config);
        }
        for (Player player : online) {
            server.join(player);
        }
        plugin.init(server, folder.getRoot());
    }

    private static String config(boolean usePermissions, int minutesOfAlice) {
        return "configVersion: 2\nusePermissions: " + usePermissions
                + "\ndailyJoinCommand: [say Hi %player%]\nhourOfPlayCommand: [say &aHour %player%]\n"
                + "playerData: {Alice: {minutesOnline: " + minutesOfAlice + "}, Bob: {minutesOnline: 59}}";
    }

    @Test
    public void enableWritesTheDefaultConfigAndDisableStopsPendingLogins() throws Exception {
        start(null);
        plugin.onEnable();
        server.join(alice);
        plugin.onDisable();
        // The empty command list after this wait is what shows that onDisable stopped the login
        // handling started by Alice's join.
        Thread.sleep(2500);
        assertEquals(List.of(), server.commands);
        assertEquals(List.of("give %player% diamond 1"), plugin.getConfig().getStringList("hourOfPlayCommand"));
    }

    @Test
    public void enableMovesVersionOneConfigToLists() throws Exception {
        start("dailyJoinCommand: say hi\nhourOfPlayCommand: say hour\n");
        plugin.onEnable();
        plugin.onDisable();
        assertEquals(2, plugin.getConfig().getInt("configVersion"));
        assertEquals(List.of("say hi"), plugin.getConfig().getStringList("dailyJoinCommand"));
        assertEquals(List.of("say hour"), plugin.getConfig().getStringList("hourOfPlayCommand"));
    }

    @Test
    public void eachMinuteCountsAndWholeHoursRunTheHourlyCommands() throws Exception {
        // Bob goes from 59 to 60 minutes and gets the hourly command with &a turned into §a, while
        // Alice only moves from 58 to 59.
        start(config(false, 58), alice, bob);
        plugin.onEnable();
        Thread.sleep(1000);
        plugin.onDisable();
        assertEquals(59, plugin.getConfig().getInt("playerData.Alice.minutesOnline"));
        assertEquals(List.of("say §aHour Bob"), server.commands);
    }

    @Test
    public void onlyTheFirstLoginOfTheDayRunsTheDailyCommands() throws Exception {
        start(config(false, 0));
        plugin.onEnable();
        server.join(alice);
        server.join(alice);
        Thread.sleep(2500);
        plugin.onDisable();
        assertEquals(List.of("say Hi Alice"), server.commands);
    }

    @Test
    public void withPermissionsOnlyPermittedPlayersAreRewarded() throws Exception {
        start(config(true, 59), alice, bob);
        // The tasks run directly on the test thread, so commands appear in call order; Alice lacks
        // the hourly permission and Bob lacks the daily one.
        new CommandExecutorTimerTask(plugin).run();
        new LoginEventTask(plugin, alice).run();
        new LoginEventTask(plugin, bob).run();
        assertEquals(List.of("say §aHour Bob", "say Hi Alice"), server.commands);
    }
}
