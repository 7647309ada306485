// Stand-in for Refined Storage's network and its crafting manager.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPattern;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPatternContainer;
import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class Network implements INetwork, INetwork.ICraftingManager {
    public final List<ItemStack> items = new ArrayList<>();
    public final List<FluidStack> fluids = new ArrayList<>();
    private final List<NetworkNode> nodes = new ArrayList<>();
    private final List<ICraftingPattern> patterns = new ArrayList<>();

    public void connect(NetworkNode node) {
        nodes.add(node);
        node.onConnected(this);
    }

    public void disconnect(NetworkNode node) {
        nodes.remove(node);
        node.onDisconnected(this);
    }

    @Override
    public ICraftingManager getCraftingManager() { return this; }

    // Collects anew the patterns of the connected pattern containers.
    @Override
    public void invalidate() {
        patterns.clear();
        for (NetworkNode node : nodes) {
            if (node instanceof ICraftingPatternContainer container) {
                patterns.addAll(container.getPatterns());
            }
        }
    }

    @Override
    public List<ICraftingPattern> getPatterns() { return patterns; }

    @Override
    public void insertItemTracked(ItemStack stack, int size) {
        // Appends a copy resized to size and never refuses; Refined Storage inserts into the
        // network's storage and tracks the change.
        ItemStack inserted = stack.m_41777_();
        inserted.m_41764_(size);
        items.add(inserted);
    }

    @Override
    public void insertFluidTracked(FluidStack stack, int size) { fluids.add(new FluidStack(stack.getFluid(), size)); }
}
