// Stand-in for Refined Storage's network node.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public abstract class NetworkNode {
    protected final Level level;
    protected final BlockPos pos;
    protected int ticks;
    private INetwork network;

    protected NetworkNode(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public abstract ResourceLocation getId();

    public abstract int getEnergyUsage();

    /**
     * Only counts ticks, unlike Refined Storage's node, whose update also tracks whether it can
     * run.
     */
    public void update() { ticks++; }

    // Nothing schedules node saving here: the host saves nodes through write.
    public void markDirty() {
    }

    public INetwork getNetwork() { return network; }

    public void onConnected(INetwork network) {
        this.network = network;
        onConnectedStateChange(network, true, ConnectivityStateChangeCause.GRAPH_CHANGE);
    }

    public void onDisconnected(INetwork network) {
        this.network = null;
        onConnectedStateChange(network, false, ConnectivityStateChangeCause.GRAPH_CHANGE);
    }

    protected void onConnectedStateChange(INetwork network, boolean connected, ConnectivityStateChangeCause cause) {
    }

    /**
     * Adds nothing to the tag, unlike Refined Storage's node, which writes its own state.
     */
    public CompoundTag write(CompoundTag tag) { return tag; }

    public void read(CompoundTag tag) {
    }
}
