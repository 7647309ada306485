// Stand-in for Minecraft's network buffer.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Integer> values = new ArrayDeque<>();

    /**
     * The position is queued as three ints here, while Minecraft packs it into one long.
     */
    public void m_130064_(BlockPos pos) {
        values.add(pos.m_123341_());
        values.add(pos.m_123342_());
        values.add(pos.m_123343_());
    }

    public BlockPos m_130135_() { return new BlockPos(values.remove(), values.remove(), values.remove()); }
}
