// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final Level level;
    private final double x;
    private final double y;
    private final double z;

    /**
     * The position is fixed at construction here, while Minecraft's player is an entity that
     * moves.
     */
    protected Player(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() { return level; }

    public Inventory m_150109_() { return inventory; }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
