// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public AbstractContainerScreen<?> f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(AbstractContainerScreen<?> screen) {
        f_91080_ = screen;
        // The screen always gets 427 by 240 here, while Minecraft uses the window's scaled size.
        screen.m_6575_(this, 427, 240);
    }
}
