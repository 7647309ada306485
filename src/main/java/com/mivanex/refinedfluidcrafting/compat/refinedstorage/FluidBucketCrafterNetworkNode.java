/*
 * Refined Storage crafter node that never holds real inputs. It offers patterns built from its
 * block entity's pattern slots. When the crafting system inserts items or fluids, it records
 * copies as pending resources. After each real insert it completes every pattern whose inputs the
 * pending pool covers, removes those inputs and inserts the pattern outputs straight into the
 * network. The pattern list is rebuilt on the first tick, on connection changes and when the slots
 * change.
 */
package com.mivanex.refinedfluidcrafting.compat.refinedstorage;

import com.mivanex.refinedfluidcrafting.RefinedFluidCrafting;
import com.mivanex.refinedfluidcrafting.block.FluidBucketCrafterBlock;
import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPattern;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPatternContainer;
import com.refinedmods.refinedstorage.api.autocrafting.ICraftingPatternProvider;
import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.network.node.ConnectivityStateChangeCause;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class FluidBucketCrafterNetworkNode extends NetworkNode implements ICraftingPatternContainer {
    public static final ResourceLocation ID = new ResourceLocation(RefinedFluidCrafting.MOD_ID, "fluid_bucket_crafter");
    /**
     * Zero-slot fallback returned by getPatternInventory when no crafter block entity is found at
     * the node's position.
     */
    private static final IItemHandlerModifiable EMPTY_PATTERN_INVENTORY = new ItemStackHandler(0);

    /**
     * Rebuilt from the block entity's slots by invalidatePatterns; only patterns whose isValid
     * returned true are kept.
     */
    private final List<ICraftingPattern> patterns = new ArrayList<>();
    /**
     * The pending pools hold copies of inserted stacks. Each stack is shrunk in place and removed
     * once empty, and neither list is written by write.
     */
    private final List<ItemStack> pendingItems = new ArrayList<>();
    private final List<FluidStack> pendingFluids = new ArrayList<>();
    /**
     * Null until getUuid first runs or read finds CrafterUuid; write skips it while null.
     */
    private UUID uuid;

    // Virtual inventories exposed to the crafting system; inserted resources are collected as pending inputs instead.
    private final IItemHandler virtualItemInventory = new ItemStackHandler(1);
    private final IFluidHandler virtualFluidInventory = new IFluidHandler() {
        @Override
        public int getTanks() {
            return 1;
        }

        @Override
        public FluidStack getFluidInTank(int tank) {
            return FluidStack.EMPTY;
        }

        @Override
        public int getTankCapacity(int tank) {
            // With unlimited capacity and every fluid valid, checks against this tank never refuse
            // a fluid.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            return true;
        }

        @Override
        public int fill(FluidStack resource, FluidAction action) {
            // Claims the full amount for both simulate and execute but stores nothing; pending
            // fluids are only recorded in insertFluidsIntoInventory.
            return resource.getAmount();
        }

        @Override
        public FluidStack drain(FluidStack resource, FluidAction action) {
            // Nothing is ever held, so both drain variants return EMPTY.
            return FluidStack.EMPTY;
        }

        @Override
        public FluidStack drain(int maxDrain, FluidAction action) {
            return FluidStack.EMPTY;
        }
    };

    public FluidBucketCrafterNetworkNode(Level level, BlockPos pos) {
        super(level, pos);
    }

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    @Override
    public int getEnergyUsage() {
        return 0;
    }

    @Override
    public void update() {
        super.update();
        // Builds the pattern list once, when ticks equals 1, from whatever the slots hold then.
        // Later rebuilds come from onPatternsChanged and connection changes.
        if (ticks == 1) {
            invalidatePatterns();
        }
    }

    public void onPatternsChanged() {
        // Rebuilds first, then has the network's crafting manager invalidate so it reads the new
        // list. With no network, only the rebuild and markDirty happen.
        invalidatePatterns();
        markDirty();
        if (getNetwork() != null) {
            getNetwork().getCraftingManager().invalidate();
        }
    }

    private void invalidatePatterns() {
        // The list is cleared before the lookup, so a missing block entity leaves the node with no
        // patterns.
        patterns.clear();
        FluidBucketCrafterBlockEntity blockEntity = getBlockEntity();
        if (blockEntity == null) {
            return;
        }
        IItemHandlerModifiable inventory = blockEntity.getItemHandler();
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            // Skips empty slots and items that are not ICraftingPatternProvider. Each provider
            // creates a pattern bound to this container.
            if (!stack.m_41619_() && stack.m_41720_() instanceof ICraftingPatternProvider provider) {
                ICraftingPattern pattern = provider.create(level, stack, this);
                if (pattern.isValid()) {
                    patterns.add(pattern);
                }
            }
        }
    }

    @Override
    protected void onConnectedStateChange(INetwork network, boolean connected, ConnectivityStateChangeCause cause) {
        super.onConnectedStateChange(network, connected, cause);
        // Order: refresh the block's CONNECTED state, rebuild patterns, then invalidate the
        // crafting manager of the network passed in.
        updateConnectedBlockState(connected);
        invalidatePatterns();
        network.getCraftingManager().invalidate();
    }

    @Override
    public void onDisconnected(INetwork network) {
        super.onDisconnected(network);
        // Patterns are kept on disconnect; only the block state and that network's crafting
        // manager are updated.
        updateConnectedBlockState(false);
        network.getCraftingManager().invalidate();
    }

    private void updateConnectedBlockState(boolean connected) {
        // Skipped without a level or when level.f_46443_ is set. The block is changed only when
        // its state has CONNECTED and the value differs, so an unchanged state causes no block
        // update.
        if (level == null || level.f_46443_) {
            return;
        }
        BlockState state = level.m_8055_(pos);
        if (state.m_61138_(FluidBucketCrafterBlock.CONNECTED)
                && state.m_61143_(FluidBucketCrafterBlock.CONNECTED) != connected) {
            level.m_7731_(pos, state.m_61124_(FluidBucketCrafterBlock.CONNECTED, connected), 3);
        }
    }

    @Override
    public CompoundTag write(CompoundTag tag) {
        super.write(tag);
        if (uuid != null) {
            tag.m_128362_("CrafterUuid", uuid);
        }
        return tag;
    }

    @Override
    public void read(CompoundTag tag) {
        super.read(tag);
        if (tag.m_128403_("CrafterUuid")) {
            this.uuid = tag.m_128342_("CrafterUuid");
        }
    }

    @Override
    public boolean insertItemsIntoInventory(Collection<ItemStack> stacks, Action action) {
        // An empty collection and SIMULATE both report success without recording anything, so a
        // simulation always says every stack fits.
        if (stacks.isEmpty()) {
            return true;
        }
        if (action == Action.SIMULATE) {
            return true;
        }
        for (ItemStack stack : stacks) {
            if (!stack.m_41619_()) {
                // Copies are stored, so later shrinking never alters the caller's stacks; empty
                // stacks are dropped.
                pendingItems.add(stack.m_41777_());
            }
        }
        // Any pattern now fully covered is completed at once. The method returns true whether or
        // not anything was crafted.
        tryCompleteVirtualCrafts();
        return true;
    }

    @Override
    public boolean insertFluidsIntoInventory(Collection<FluidStack> stacks, Action action) {
        // There is no empty-collection shortcut here: an empty collection records nothing, and the
        // craft check still runs.
        if (action == Action.SIMULATE) {
            return true;
        }
        for (FluidStack stack : stacks) {
            if (!stack.isEmpty()) {
                pendingFluids.add(stack.copy());
            }
        }
        tryCompleteVirtualCrafts();
        return true;
    }

    // Repeatedly completes any pattern whose inputs are fully available in the pending resources.
    private void tryCompleteVirtualCrafts() {
        // Patterns are tried in list order, and after each craft the scan restarts from the first
        // one, so earlier slots win shared inputs. The loop ends on a full pass with no craft.
        // Example: 2 of item A pending and a pattern needing 1 A gives two crafts, then a pass
        // that finds no match.
        boolean craftedSomething;
        do {
            craftedSomething = false;
            for (ICraftingPattern pattern : patterns) {
                if (canConsumeInputs(pattern)) {
                    consumeInputs(pattern);
                    insertOutputs(pattern);
                    craftedSomething = true;
                    break;
                }
            }
        } while (craftedSomething);
    }

    /**
     * Inputs are summed over all pending stacks, and so are the needs of slots asking for the same
     * item or fluid. Example: a need of 4 passes with pending stacks of 1 and 3.
     */
    private boolean canConsumeInputs(ICraftingPattern pattern) {
        List<ItemStack> requiredItems = getRequiredItemInputs(pattern);
        for (ItemStack required : requiredItems) {
            // The need is recounted over the whole required list. Example: two slots each needing
            // 2 of one item need 4 in total, so 3 pending fails.
            if (countMatchingItems(pendingItems, required) < countMatchingItems(requiredItems, required)) {
                return false;
            }
        }
        List<FluidStack> requiredFluids = getRequiredFluidInputs(pattern);
        for (FluidStack required : requiredFluids) {
            // Fluids match when getFluid().m_6212_ holds for the pair; only the fluid is compared,
            // not other FluidStack data.
            if (countMatchingFluids(pendingFluids, required) < countMatchingFluids(requiredFluids, required)) {
                return false;
            }
        }
        return true;
    }

    private void consumeInputs(ICraftingPattern pattern) {
        for (ItemStack required : getRequiredItemInputs(pattern)) {
            // Takes the required amount of each stack from the pool. canConsumeInputs must pass
            // first, or whatever matches is taken and any shortfall is ignored.
            consumePendingItem(required, required.m_41613_());
        }
        for (FluidStack required : getRequiredFluidInputs(pattern)) {
            consumePendingFluid(required, required.getAmount());
        }
    }

    private void insertOutputs(ICraftingPattern pattern) {
        INetwork network = getNetwork();
        if (network == null) {
            return;
        }
        for (ItemStack output : pattern.getOutputs()) {
            if (!output.m_41619_()) {
                // Outputs go in as copies with their own counts, through the network's tracked
                // insert calls.
                network.insertItemTracked(output.m_41777_(), output.m_41613_());
            }
        }
        for (FluidStack output : pattern.getFluidOutputs()) {
            if (!output.isEmpty()) {
                network.insertFluidTracked(output.copy(), output.getAmount());
            }
        }
    }

    private List<ItemStack> getRequiredItemInputs(ICraftingPattern pattern) {
        List<ItemStack> result = new ArrayList<>();
        // Only the first non-empty alternative of each input slot counts as the requirement, so
        // other alternatives never satisfy it. A slot whose alternatives are all empty adds
        // nothing.
        for (NonNullList<ItemStack> alternatives : pattern.getInputs()) {
            for (ItemStack alternative : alternatives) {
                if (!alternative.m_41619_()) {
                    result.add(alternative.m_41777_());
                    break;
                }
            }
        }
        return result;
    }

    private List<FluidStack> getRequiredFluidInputs(ICraftingPattern pattern) {
        List<FluidStack> result = new ArrayList<>();
        for (NonNullList<FluidStack> alternatives : pattern.getFluidInputs()) {
            for (FluidStack alternative : alternatives) {
                if (!alternative.isEmpty()) {
                    result.add(alternative.copy());
                    break;
                }
            }
        }
        return result;
    }

    private int countMatchingItems(List<ItemStack> stacks, ItemStack target) {
        int count = 0;
        for (ItemStack stack : stacks) {
            // Counting and consuming both use m_150942_ as the match test, so they agree on which
            // stacks count.
            if (ItemStack.m_150942_(stack, target)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private int countMatchingFluids(List<FluidStack> stacks, FluidStack target) {
        int amount = 0;
        for (FluidStack stack : stacks) {
            if (stack.getFluid().m_6212_(target.getFluid())) {
                amount += stack.getAmount();
            }
        }
        return amount;
    }

    private void consumePendingItem(ItemStack target, int amount) {
        int remaining = amount;
        // Walks backwards so that removing an emptied stack does not shift the indexes still to
        // visit, and stops once the amount is met. Example: needing 4 with pending [1, 3] takes 3
        // from the last stack and removes it, then takes 1 from the first.
        for (int i = pendingItems.size() - 1; i >= 0 && remaining > 0; i--) {
            ItemStack pending = pendingItems.get(i);
            if (ItemStack.m_150942_(pending, target)) {
                int consumed = Math.min(remaining, pending.m_41613_());
                pending.m_41774_(consumed);
                remaining -= consumed;
                if (pending.m_41619_()) {
                    pendingItems.remove(i);
                }
            }
        }
    }

    private void consumePendingFluid(FluidStack target, int amount) {
        int remaining = amount;
        // Same backwards walk as consumePendingItem, counted in fluid amounts.
        for (int i = pendingFluids.size() - 1; i >= 0 && remaining > 0; i--) {
            FluidStack pending = pendingFluids.get(i);
            if (pending.getFluid().m_6212_(target.getFluid())) {
                int consumed = Math.min(remaining, pending.getAmount());
                pending.shrink(consumed);
                remaining -= consumed;
                if (pending.isEmpty()) {
                    pendingFluids.remove(i);
                }
            }
        }
    }

    /**
     * Returns null when there is no level or the block entity at pos is of another type; callers
     * check for this.
     */
    public FluidBucketCrafterBlockEntity getBlockEntity() {
        if (level == null) {
            return null;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        return blockEntity instanceof FluidBucketCrafterBlockEntity fluidBucketCrafterBlockEntity
                ? fluidBucketCrafterBlockEntity
                : null;
    }

    @Override
    public IItemHandler getConnectedInventory() {
        // The crafting system gets the virtual handlers, not a neighbouring inventory.
        // getConnectedBlockEntity likewise returns this crafter's own block entity.
        return virtualItemInventory;
    }

    @Override
    public IFluidHandler getConnectedFluidInventory() {
        return virtualFluidInventory;
    }

    @Override
    public BlockEntity getConnectedBlockEntity() {
        return getBlockEntity();
    }

    public BlockEntity getFacingBlockEntity() {
        return getBlockEntity();
    }

    @Override
    public Direction getDirection() {
        // A constant, because the node reads no facing.
        return Direction.NORTH;
    }

    @Override
    public List<ICraftingPattern> getPatterns() {
        return patterns;
    }

    @Override
    public IItemHandlerModifiable getPatternInventory() {
        FluidBucketCrafterBlockEntity blockEntity = getBlockEntity();
        return blockEntity == null ? EMPTY_PATTERN_INVENTORY : blockEntity.getItemHandler();
    }

    @Override
    public Component getName() {
        return Component.m_237115_("block.refinedfluidcrafting.fluid_bucket_crafter");
    }

    @Override
    public BlockPos getPosition() {
        return pos;
    }

    @Override
    public ICraftingPatternContainer getRootContainer() {
        // The node is its own root and never locks: isLocked is always false, and unlock and
        // onUsedForProcessing do nothing.
        return this;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void unlock() {
    }

    @Override
    public void onUsedForProcessing() {
    }

    @Override
    public UUID getUuid() {
        // Created on first request and marked dirty so write saves it; read restores it, so the
        // same UUID survives a reload.
        if (uuid == null) {
            uuid = UUID.randomUUID();
            markDirty();
        }
        return uuid;
    }
}
