// Stand-in for Refined Storage's crafting pattern API.
package com.refinedmods.refinedstorage.api.autocrafting;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * Refined Storage's interface also declares getContainer, getStack and isProcessing.
 */
public interface ICraftingPattern {
    boolean isValid();

    List<NonNullList<ItemStack>> getInputs();

    List<ItemStack> getOutputs();

    List<NonNullList<FluidStack>> getFluidInputs();

    List<FluidStack> getFluidOutputs();
}
