// Stand-in for Refined Storage's pattern provider API.
package com.refinedmods.refinedstorage.api.autocrafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ICraftingPatternProvider {
    ICraftingPattern create(Level level, ItemStack stack, ICraftingPatternContainer container);
}
