// Stand-in for Refined Storage's pattern container API.
package com.refinedmods.refinedstorage.api.autocrafting;

import com.refinedmods.refinedstorage.api.util.Action;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICraftingPatternContainer {
    /**
     * Abstract here, so every container must supply it, while Refined Storage gives a default that
     * inserts into the connected inventory.
     */
    boolean insertItemsIntoInventory(Collection<ItemStack> stacks, Action action);

    boolean insertFluidsIntoInventory(Collection<FluidStack> stacks, Action action);

    IItemHandler getConnectedInventory();

    IFluidHandler getConnectedFluidInventory();

    BlockEntity getConnectedBlockEntity();

    Direction getDirection();

    List<ICraftingPattern> getPatterns();

    IItemHandlerModifiable getPatternInventory();

    Component getName();

    BlockPos getPosition();

    ICraftingPatternContainer getRootContainer();

    boolean isLocked();

    void unlock();

    void onUsedForProcessing();

    UUID getUuid();
}
