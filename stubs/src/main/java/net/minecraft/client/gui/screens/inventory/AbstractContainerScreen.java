// Stand-in for Minecraft's container screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected int f_96543_;
    protected int f_96544_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected int f_97735_;
    protected int f_97736_;

    /**
     * The inventory and title are dropped here.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { this.f_97732_ = menu; }

    public T m_6262_() { return f_97732_; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
        this.f_97735_ = (f_96543_ - f_97726_) / 2;
        this.f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the subclass hook draws here, while Minecraft's container screen also draws slots,
        // items and labels.
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
    }

    public void m_280273_(GuiGraphics guiGraphics) {
    }

    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
