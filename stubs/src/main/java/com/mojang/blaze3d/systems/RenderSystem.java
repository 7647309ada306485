// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShader(Supplier<?> shader) {
    }

    // Textures load from the classpath, as the game loads them from the mod's resources.
    public static void setShaderTexture(int unit, ResourceLocation texture) {
        if (RenderSystem.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
    }
}
