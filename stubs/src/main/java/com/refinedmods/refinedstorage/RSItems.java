// Stand-in for Refined Storage's items.
package com.refinedmods.refinedstorage;

import com.refinedmods.refinedstorage.item.PatternItem;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RSItems {
    private static final PatternItem PATTERN_ITEM = new PatternItem();
    public static final Supplier<PatternItem> PATTERN = () -> PATTERN_ITEM;

    static {
        // Registers when this class loads, not deferred as in Refined Storage.
        ForgeRegistries.ITEMS.register(new ResourceLocation("refinedstorage", "pattern"), PATTERN_ITEM);
    }
}
