// Stand-in for the Minecraft server's Bukkit API: the console that commands are dispatched as.
package org.bukkit.command;

public class ConsoleCommandSender {
}
