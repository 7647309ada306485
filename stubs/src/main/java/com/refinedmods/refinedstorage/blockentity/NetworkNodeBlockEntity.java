// Stand-in for Refined Storage's node block entity.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.blockentity.data.BlockEntitySynchronizationSpec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NetworkNodeBlockEntity<N extends NetworkNode> extends BlockEntity {
    private N node;

    protected NetworkNodeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state,
                                     BlockEntitySynchronizationSpec spec, Class<N> nodeType) {
        // spec and nodeType are ignored here; Refined Storage uses the spec to sync block entity
        // data to clients.
        super(type, pos, state);
    }

    public abstract N createNode(Level level, BlockPos pos);

    // The node is created once the block entity has a level.
    public N getNode() {
        if (node == null && f_58857_ != null) {
            node = createNode(f_58857_, f_58858_);
        }
        return node;
    }
}
