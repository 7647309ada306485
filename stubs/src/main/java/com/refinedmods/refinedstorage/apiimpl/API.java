// Stand-in for Refined Storage's API and its network node registry.
package com.refinedmods.refinedstorage.apiimpl;

import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class API {
    private static final API INSTANCE = new API();
    private final NetworkNodeRegistry networkNodeRegistry = new NetworkNodeRegistry();

    public static API instance() { return INSTANCE; }

    public NetworkNodeRegistry getNetworkNodeRegistry() { return networkNodeRegistry; }

    /**
     * A plain HashMap here rather than Refined Storage's registry interface, so any map method
     * works on it.
     */
    public static class NetworkNodeRegistry extends HashMap<ResourceLocation, NetworkNodeFactory> {
        public void add(ResourceLocation id, NetworkNodeFactory factory) { put(id, factory); }
    }

    public interface NetworkNodeFactory {
        NetworkNode create(CompoundTag tag, Level level, BlockPos pos);
    }
}
