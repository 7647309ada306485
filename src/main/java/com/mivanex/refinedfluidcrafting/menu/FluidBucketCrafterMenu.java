/*
 * Builds the slot list for a fluid bucket crafter block entity. The pattern slots come first, then
 * the 27 main player inventory slots, then the 9 hotbar slots, all on an 18-pixel grid. The buffer
 * constructor reads a block position and looks up the block entity in the level reached through
 * the inventory; the other constructor receives the block entity directly, and both share the same
 * slot setup. m_7648_ derives its index ranges from that slot order, so those ranges must change
 * whenever slots are added, removed or reordered in the constructor.
 */
package com.mivanex.refinedfluidcrafting.menu;

import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;
import com.mivanex.refinedfluidcrafting.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.Nullable;

public class FluidBucketCrafterMenu extends AbstractContainerMenu {
    private final FluidBucketCrafterBlockEntity blockEntity;

    public FluidBucketCrafterMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // getBlockEntity throws instead of returning null, so a bad buffer aborts menu creation
        // before any slots are added.
        this(containerId, playerInventory, getBlockEntity(playerInventory, extraData));
    }

    public FluidBucketCrafterMenu(int containerId, Inventory playerInventory, FluidBucketCrafterBlockEntity blockEntity) {
        super(ModMenus.FLUID_BUCKET_CRAFTER.get(), containerId);

        this.blockEntity = blockEntity;

        // The order of these three calls fixes the slot indices: pattern slots start at 0, then
        // the inventory grid, then the hotbar last, which is what m_7648_ assumes.
        addPatternSlots();
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    private static FluidBucketCrafterBlockEntity getBlockEntity(Inventory playerInventory, FriendlyByteBuf extraData) {
        if (extraData == null) {
            throw new IllegalStateException("Missing block entity data for Fluid Bucket Crafter menu.");
        }

        // The block position read from the buffer is looked up in that level; a missing block
        // entity or a different kind falls through to the exception below.
        Level level = playerInventory.f_35978_.m_9236_();
        BlockPos blockPos = extraData.m_130135_();

        BlockEntity blockEntity = level.m_7702_(blockPos);

        if (blockEntity instanceof FluidBucketCrafterBlockEntity fluidBucketCrafterBlockEntity) {
            return fluidBucketCrafterBlockEntity;
        }

        throw new IllegalStateException("Block entity is not a Fluid Bucket Crafter.");
    }

    private void addPatternSlots() {
        int startX = 8;
        int y = 20;

        for (int slot = 0; slot < FluidBucketCrafterBlockEntity.PATTERN_SLOT_COUNT; slot++) {
            // The slots form a single row, so slot 3 sits at x = 8 + 3 * 18 = 62.
            int x = startX + slot * 18;
            this.m_38897_(new SlotItemHandler(blockEntity.getItemHandler(), slot, x, y));
        }
    }

    private void addPlayerInventory(Inventory playerInventory) {
        int startX = 8;
        int startY = 55;

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9 to 35 are the main grid; for example, row 1, column 2 gives
                // index 2 + 9 + 9 = 20, drawn at (8 + 36, 55 + 18) = (44, 73).
                this.m_38897_(new Slot(
                        playerInventory,
                        column + row * 9 + 9,
                        startX + column * 18,
                        startY + row * 18
                ));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        int startX = 8;
        int y = 113;

        // Inventory indices 0 to 8 form the hotbar row, drawn below the main grid at y 113.
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(
                    playerInventory,
                    column,
                    startX + column * 18,
                    y
            ));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot == null || !slot.m_6657_()) {
            return result;
        }

        ItemStack stackInSlot = slot.m_7993_();
        result = stackInSlot.m_41777_();

        // All end bounds are exclusive; for example, a count of 9 gives pattern slots 0-8,
        // inventory slots 9-35 and hotbar slots 36-44.
        int patternSlotCount = FluidBucketCrafterBlockEntity.PATTERN_SLOT_COUNT;
        int playerInventoryStart = patternSlotCount;
        int playerInventoryEnd = playerInventoryStart + 27;
        int hotbarStart = playerInventoryEnd;
        int hotbarEnd = hotbarStart + 9;

        // A stack from a pattern slot may go anywhere in the player range, while a player stack
        // may only go into the pattern slots.
        if (index < patternSlotCount) {
            if (!this.m_38903_(stackInSlot, playerInventoryStart, hotbarEnd, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Only the item handler's rule for slot 0 is checked before the merge tries every
            // pattern slot; a rejected item moves nowhere.
            if (!blockEntity.getItemHandler().isItemValid(0, stackInSlot)) {
                return ItemStack.f_41583_;
            }

            if (!this.m_38903_(stackInSlot, 0, patternSlotCount, false)) {
                return ItemStack.f_41583_;
            }
        }

        // The source slot is cleared once its whole stack has moved; a partly moved stack stays in
        // place and m_6654_ is called on the slot.
        if (stackInSlot.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // A null block entity or level makes the menu invalid; otherwise the player's value
        // measured to the block's center, offset 0.5 on each axis, must not exceed 64.0.
        return blockEntity != null
                && blockEntity.m_58904_() != null
                && player.m_20275_(
                blockEntity.m_58899_().m_123341_() + 0.5D,
                blockEntity.m_58899_().m_123342_() + 0.5D,
                blockEntity.m_58899_().m_123343_() + 0.5D
        ) <= 64.0D;
    }

    @Nullable
    public FluidBucketCrafterBlockEntity getBlockEntity() {
        return blockEntity;
    }
}
