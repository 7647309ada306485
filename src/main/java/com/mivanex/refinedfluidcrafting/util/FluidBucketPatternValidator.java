/*
 * Decides whether a Refined Storage pattern stack describes filling an empty bucket with exactly
 * one bucket of a fluid. It rejects anything that is not a processing pattern of the RS pattern
 * item. It then gathers the non-empty item and fluid inputs and outputs from the pattern's slots
 * and passes the four lists to isFillPattern.
 */
package com.mivanex.refinedfluidcrafting.util;

import com.refinedmods.refinedstorage.RSItems;
import com.refinedmods.refinedstorage.item.PatternItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.FluidUtil;

public class FluidBucketPatternValidator {
    /**
     * This is the number of slots scanned on each side of a pattern; it is separate from the block
     * entity's constant of the same name, so the two can differ.
     */
    private static final int PATTERN_SLOT_COUNT = 9;

    public static boolean isValidFluidBucketPattern(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        if (stack.m_41720_() != RSItems.PATTERN.get()) {
            return false;
        }

        if (!PatternItem.isProcessing(stack)) {
            return false;
        }

        List<ItemStack> itemInputs = getItemInputs(stack);
        List<ItemStack> itemOutputs = getItemOutputs(stack);
        List<FluidStack> fluidInputs = getFluidInputs(stack);
        List<FluidStack> fluidOutputs = getFluidOutputs(stack);

        return isFillPattern(itemInputs, itemOutputs, fluidInputs, fluidOutputs);
    }

    // One empty bucket plus one bucket of fluid in, one filled container of that same fluid out.
    private static boolean isFillPattern(
            List<ItemStack> itemInputs,
            List<ItemStack> itemOutputs,
            List<FluidStack> fluidInputs,
            List<FluidStack> fluidOutputs
    ) {
        // These are counts of non-empty slots, so inputs spread across two item slots fail, as
        // does any extra item output or any fluid output.
        if (itemInputs.size() != 1) {
            return false;
        }

        if (itemOutputs.size() != 1) {
            return false;
        }

        if (fluidInputs.size() != 1) {
            return false;
        }

        if (!fluidOutputs.isEmpty()) {
            return false;
        }

        ItemStack inputItem = itemInputs.get(0);
        ItemStack outputItem = itemOutputs.get(0);
        FluidStack inputFluid = fluidInputs.get(0);

        if (!isOneEmptyBucket(inputItem)) {
            return false;
        }

        // The fluid amount must be exactly FluidType.BUCKET_VOLUME, so 500 mB or 2000 mB is
        // rejected.
        if (inputFluid.getAmount() != FluidType.BUCKET_VOLUME) {
            return false;
        }

        // The output's fluid is read through its fluid handler, so any container reporting one
        // bucket passes. For example, 1000 mB of water plus an empty bucket giving a water bucket
        // is accepted, but a lava bucket output fails the fluid match.
        FluidStack outputFluid = getContainedFluid(outputItem);

        return !outputFluid.isEmpty()
                && outputFluid.getAmount() == FluidType.BUCKET_VOLUME
                && isSameFluid(inputFluid, outputFluid);
    }

    private static List<ItemStack> getItemInputs(ItemStack patternStack) {
        List<ItemStack> result = new ArrayList<>();

        for (int slot = 0; slot < PATTERN_SLOT_COUNT; slot++) {
            // Empty slots are skipped, so the position of an entry inside the pattern does not
            // matter, only how many slots are filled.
            ItemStack stack = PatternItem.getInputSlot(patternStack, slot);

            if (!stack.m_41619_()) {
                result.add(stack);
            }
        }

        return result;
    }

    private static List<ItemStack> getItemOutputs(ItemStack patternStack) {
        List<ItemStack> result = new ArrayList<>();

        for (int slot = 0; slot < PATTERN_SLOT_COUNT; slot++) {
            ItemStack stack = PatternItem.getOutputSlot(patternStack, slot);

            if (!stack.m_41619_()) {
                result.add(stack);
            }
        }

        return result;
    }

    private static List<FluidStack> getFluidInputs(ItemStack patternStack) {
        List<FluidStack> result = new ArrayList<>();

        for (int slot = 0; slot < PATTERN_SLOT_COUNT; slot++) {
            FluidStack stack = PatternItem.getFluidInputSlot(patternStack, slot);

            if (!stack.isEmpty()) {
                result.add(stack);
            }
        }

        return result;
    }

    private static List<FluidStack> getFluidOutputs(ItemStack patternStack) {
        List<FluidStack> result = new ArrayList<>();

        for (int slot = 0; slot < PATTERN_SLOT_COUNT; slot++) {
            FluidStack stack = PatternItem.getFluidOutputSlot(patternStack, slot);

            if (!stack.isEmpty()) {
                result.add(stack);
            }
        }

        return result;
    }

    private static boolean isOneEmptyBucket(ItemStack stack) {
        // A stack count of 2 fails here even for the right item, since the pattern would then
        // consume two.
        return stack.m_150930_(Items.f_42446_) && stack.m_41613_() == 1;
    }

    private static FluidStack getContainedFluid(ItemStack stack) {
        // Items without a fluid handler give an empty Optional, which is mapped to
        // FluidStack.EMPTY so the caller's isEmpty check rejects them.
        return FluidUtil.getFluidContained(stack).orElse(FluidStack.EMPTY);
    }

    private static boolean isSameFluid(FluidStack first, FluidStack second) {
        // Only the Fluid objects are compared, so any extra data carried on the two FluidStacks is
        // ignored.
        return first.getFluid().m_6212_(second.getFluid());
    }
}
