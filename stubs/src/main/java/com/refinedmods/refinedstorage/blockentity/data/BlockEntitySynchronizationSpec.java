// Stand-in for Refined Storage's block entity sync spec; nothing is synced here, and it is its own builder.
package com.refinedmods.refinedstorage.blockentity.data;

public class BlockEntitySynchronizationSpec {
    public static BlockEntitySynchronizationSpec builder() { return new BlockEntitySynchronizationSpec(); }

    public BlockEntitySynchronizationSpec build() { return this; }
}
