// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public int f_8940_;

    /**
     * Minecraft's server player is built from the server and a profile instead.
     */
    public ServerPlayer(Level level, double x, double y, double z) { super(level, x, y, z); }
}
