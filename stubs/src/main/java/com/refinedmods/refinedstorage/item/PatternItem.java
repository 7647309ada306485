// Stand-in for Refined Storage's pattern item.
package com.refinedmods.refinedstorage.item;

import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPattern;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPatternContainer;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPatternProvider;

import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

// The mode and the nine item and fluid input and output slots live on the pattern stack's tag.
public class PatternItem extends Item implements ICraftingPatternProvider {
    public PatternItem() { super(new Item.Properties()); }

    public static boolean isProcessing(ItemStack pattern) { return tag(pattern).m_128471_("Processing"); }

    public static void setProcessing(ItemStack pattern, boolean processing) { pattern.m_41784_().m_128379_("Processing", processing); }

    public static ItemStack getInputSlot(ItemStack pattern, int slot) { return ItemStack.m_41712_(tag(pattern).m_128469_("Input" + slot)); }

    public static void setInputSlot(ItemStack pattern, int slot, ItemStack stack) { set(pattern, "Input" + slot, stack.m_41739_(new CompoundTag())); }

    public static ItemStack getOutputSlot(ItemStack pattern, int slot) { return ItemStack.m_41712_(tag(pattern).m_128469_("Output" + slot)); }

    public static void setOutputSlot(ItemStack pattern, int slot, ItemStack stack) { set(pattern, "Output" + slot, stack.m_41739_(new CompoundTag())); }

    public static FluidStack getFluidInputSlot(ItemStack pattern, int slot) { return FluidStack.loadFluidStackFromNBT(tag(pattern).m_128469_("FluidInput" + slot)); }

    public static void setFluidInputSlot(ItemStack pattern, int slot, FluidStack stack) { set(pattern, "FluidInput" + slot, stack.writeToNBT(new CompoundTag())); }

    public static FluidStack getFluidOutputSlot(ItemStack pattern, int slot) { return FluidStack.loadFluidStackFromNBT(tag(pattern).m_128469_("FluidOutput" + slot)); }

    public static void setFluidOutputSlot(ItemStack pattern, int slot, FluidStack stack) { set(pattern, "FluidOutput" + slot, stack.writeToNBT(new CompoundTag())); }

    private static CompoundTag tag(ItemStack pattern) { return pattern.m_41783_() == null ? new CompoundTag() : pattern.m_41783_(); }

    private static void set(ItemStack pattern, String key, CompoundTag value) { pattern.m_41784_().m_128365_(key, value); }

    private static <T> List<T> filled(IntFunction<T> slot, Predicate<T> empty) {
        return IntStream.range(0, 9).mapToObj(slot).filter(empty.negate()).toList();
    }

    // Valid in processing mode with at least one input and one output, items or fluids.
    @Override
    public ICraftingPattern create(Level level, ItemStack stack, ICraftingPatternContainer container) {
        List<NonNullList<ItemStack>> inputs = filled(slot -> getInputSlot(stack, slot), ItemStack::m_41619_).stream()
                .map(input -> NonNullList.m_122780_(1, input)).toList();
        List<ItemStack> outputs = filled(slot -> getOutputSlot(stack, slot), ItemStack::m_41619_);
        List<NonNullList<FluidStack>> fluidInputs = filled(slot -> getFluidInputSlot(stack, slot), FluidStack::isEmpty).stream()
                .map(input -> NonNullList.m_122780_(1, input)).toList();
        List<FluidStack> fluidOutputs = filled(slot -> getFluidOutputSlot(stack, slot), FluidStack::isEmpty);
        // Gives a bare flag; Refined Storage's patterns also carry an error message saying why
        // they are invalid.
        boolean valid = isProcessing(stack) && (!inputs.isEmpty() || !fluidInputs.isEmpty()) && (!outputs.isEmpty() || !fluidOutputs.isEmpty());
        return new CraftingPattern(valid, inputs, outputs, fluidInputs, fluidOutputs);
    }

    private record CraftingPattern(boolean isValid, List<NonNullList<ItemStack>> getInputs, List<ItemStack> getOutputs,
                                   List<NonNullList<FluidStack>> getFluidInputs, List<FluidStack> getFluidOutputs) implements ICraftingPattern {
    }
}
