// Stand-in for Refined Storage's network API.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPattern;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * Declares only three of the many methods of Refined Storage's network interface.
 */
public interface INetwork {
    ICraftingManager getCraftingManager();

    void insertItemTracked(ItemStack stack, int size);

    void insertFluidTracked(FluidStack stack, int size);

    interface ICraftingManager {
        void invalidate();

        List<ICraftingPattern> getPatterns();
    }
}
