// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.List;

public class Player {
    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    /**
     * Only exact listed nodes count here; Bukkit also applies op status and permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
