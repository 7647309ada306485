/*
 * Client screen for the crafter menu, drawn as a 176 by 166 panel. The background pass draws that
 * region of the GUI texture at the screen's f_97735_ and f_97736_ offsets. The main render runs
 * m_280273_, then the parent rendering, then m_280072_ with the mouse position.
 */
package com.mivanex.refinedfluidcrafting.client.screen;

import com.mivanex.refinedfluidcrafting.RefinedFluidCrafting;
import com.mivanex.refinedfluidcrafting.menu.FluidBucketCrafterMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FluidBucketCrafterScreen extends AbstractContainerScreen<FluidBucketCrafterMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(RefinedFluidCrafting.MOD_ID,
            "textures/gui/fluid_bucket_crafter_gui.png");

    public FluidBucketCrafterScreen(FluidBucketCrafterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // These four values are set after the parent's m_7856_ returns, so they are the ones in
        // effect once init finishes.
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 42;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Copies from the texture's top-left corner (0, 0) at the panel's own size, so the image
        // must hold the full 176 by 166 background at that origin.
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
