// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }

    /**
     * This list grows and accepts null here, while Minecraft's is fixed-size and rejects null.
     */
    public static <E> NonNullList<E> m_122780_(int size, E element) {
        NonNullList<E> list = new NonNullList<>();
        for (int i = 0; i < size; i++) {
            list.add(element);
        }
        return list;
    }
}
