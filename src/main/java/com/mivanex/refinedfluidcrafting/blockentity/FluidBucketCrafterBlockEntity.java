/*
 * Block entity that holds the crafter's nine pattern slots and owns its Refined Storage node. The
 * slot handler accepts only stacks that pass FluidBucketPatternValidator and holds one item per
 * slot. On every change it calls m_6596_ on the entity and asks the node to rebuild its patterns.
 * The inventory is saved and loaded under the "Inventory" tag next to the parent's data, and the
 * entity opens FluidBucketCrafterMenu as its menu.
 */
package com.mivanex.refinedfluidcrafting.blockentity;

import com.mivanex.refinedfluidcrafting.compat.refinedstorage.FluidBucketCrafterNetworkNode;
import com.mivanex.refinedfluidcrafting.menu.FluidBucketCrafterMenu;
import com.mivanex.refinedfluidcrafting.registry.ModBlockEntities;
import com.mivanex.refinedfluidcrafting.util.FluidBucketPatternValidator;
import com.refinedmods.refinedstorage.blockentity.NetworkNodeBlockEntity;
import com.refinedmods.refinedstorage.blockentity.data.BlockEntitySynchronizationSpec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class FluidBucketCrafterBlockEntity extends NetworkNodeBlockEntity<FluidBucketCrafterNetworkNode> implements MenuProvider {
    public static final int PATTERN_SLOT_COUNT = 9;
    /**
     * Empty synchronization spec: no extra parameters are declared for syncing.
     */
    private static final BlockEntitySynchronizationSpec SPEC = BlockEntitySynchronizationSpec.builder().build();

    private final ItemStackHandler itemHandler = new ItemStackHandler(PATTERN_SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            FluidBucketCrafterBlockEntity.this.m_6596_();
            // getNode can return null, so the pattern rebuild is skipped while no node exists.
            if (FluidBucketCrafterBlockEntity.this.getNode() != null) {
                FluidBucketCrafterBlockEntity.this.getNode().onPatternsChanged();
            }
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return FluidBucketPatternValidator.isValidFluidBucketPattern(stack);
        }

        @Override
        public int getSlotLimit(int slot) {
            // One pattern per slot. The node builds at most one pattern from each non-empty slot,
            // so the nine slots give at most nine patterns.
            return 1;
        }
    };

    public FluidBucketCrafterBlockEntity(BlockPos pos, BlockState state) {
        // The node class is passed to the parent, and createNode below builds the instance.
        super(ModBlockEntities.FLUID_BUCKET_CRAFTER.get(), pos, state, SPEC, FluidBucketCrafterNetworkNode.class);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without an Inventory entry leaves the current slots untouched instead of clearing
        // them.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }

    @Override
    public FluidBucketCrafterNetworkNode createNode(Level level, BlockPos pos) {
        return new FluidBucketCrafterNetworkNode(level, pos);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.refinedfluidcrafting.fluid_bucket_crafter");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new FluidBucketCrafterMenu(containerId, playerInventory, this);
    }
}
