/*
 * Loads the mod once through a static block. For each test it places a fresh crafter in a new
 * level, takes its node, and builds a new network and player, so tests share only the registries
 * filled at load. The top-level tests follow the mod's jobs in play order: registration, use,
 * shift-clicking patterns in, filling from inputs that arrive in parts, then saving and loading.
 * The nested Node and Menu classes pin down the matching, loading, slot, buffer and distance rules
 * those jobs rest on.
 */
package com.mivanex.refinedfluidcrafting;

import static com.mivanex.refinedfluidcrafting.util.FluidBucketPatternValidator.isValidFluidBucketPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivanex.refinedfluidcrafting.block.FluidBucketCrafterBlock;
import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;
import com.mivanex.refinedfluidcrafting.client.screen.FluidBucketCrafterScreen;
import com.mivanex.refinedfluidcrafting.compat.refinedstorage.FluidBucketCrafterNetworkNode;
import com.mivanex.refinedfluidcrafting.menu.FluidBucketCrafterMenu;
import com.mivanex.refinedfluidcrafting.registry.ModBlocks;
import com.mivanex.refinedfluidcrafting.registry.ModCreativeTabs;
import com.mivanex.refinedfluidcrafting.registry.ModItems;
import com.refinedmods.refinedstorage.RSItems;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import com.refinedmods.refinedstorage.item.PatternItem;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod once as the game does: one test a job, then the rules the jobs rest on.
 */
class RefinedFluidCraftingTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final Level level = new Level(false);
    private final FluidBucketCrafterBlockEntity crafter;
    private final FluidBucketCrafterNetworkNode node;
    private final Network network = new Network();
    /**
     * The crafter's centre is (0.5, 64.5, 0.5), so this player stands exactly 8.0 blocks away on
     * z, the edge case stillValidWithinEightBlocksOfTheCentre relies on.
     */
    private final ServerPlayer player = new ServerPlayer(level, 0.5, 64.5, 8.5);
    private final Inventory inventory = player.m_150109_();
    /**
     * A fresh pattern for each test instance; tests and validWith change its tag in place.
     */
    private final ItemStack waterFill = fillPattern(new FluidStack(Fluids.f_76193_, 1000), Items.f_42447_);

    static {
        // Runs before any instance field is built, so the registries are filled before the
        // constructor looks up ModBlocks and places the block.
        ModLoader.load(RefinedFluidCrafting::new);
    }

    RefinedFluidCraftingTest() {
        // The block entity is read back from the level at POS, so placement must create it through
        // the block's m_142194_.
        level.m_7731_(POS, ModBlocks.FLUID_BUCKET_CRAFTER.get().m_49966_(), 3);
        crafter = (FluidBucketCrafterBlockEntity) level.m_7702_(POS);
        // Taken after placement, since getNode only creates a node once the block entity has a
        // level.
        node = crafter.getNode();
    }

    // A bucket and the given fluid in, the given item out.
    private static ItemStack fillPattern(FluidStack fluid, Item output) {
        ItemStack pattern = new ItemStack(RSItems.PATTERN.get());
        PatternItem.setProcessing(pattern, true);
        PatternItem.setInputSlot(pattern, 0, new ItemStack(Items.f_42446_));
        PatternItem.setFluidInputSlot(pattern, 0, fluid);
        PatternItem.setOutputSlot(pattern, 0, new ItemStack(output));
        return pattern;
    }

    /**
     * Passes a null hit result, which the block's use never reads.
     */
    private InteractionResult use() {
        return ModBlocks.FLUID_BUCKET_CRAFTER.get().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
    }

    private void insert(ItemStack item, FluidStack... fluids) {
        // A null item sends an empty list, so a call can deliver fluids alone, as the second step
        // of inputsArrivingInPartsCompleteTheFillIntoTheNetwork does.
        node.insertItemsIntoInventory(item == null ? List.of() : List.of(item), Action.PERFORM);
        // Always sent after the items; with no fluids given, an empty list still goes through.
        node.insertFluidsIntoInventory(List.of(fluids), Action.PERFORM);
    }

    @Test
    void loadingRegistersTheCrafterTabAndNodeFactory() {
        // The block, item, block entity type and menu type are each registered under the same id
        // the node factory uses.
        List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)
                .forEach(registry -> assertNotNull(registry.getValue(FluidBucketCrafterNetworkNode.ID)));
        assertSame(ModItems.FLUID_BUCKET_CRAFTER.get(), ModCreativeTabs.REFINED_FLUID_CRAFTING_TAB.get().m_260957_().get(0).m_41720_());
        assertNotNull(API.instance().getNetworkNodeRegistry().get(FluidBucketCrafterNetworkNode.ID));
    }

    @Test
    void placedCrafterShowsWhetherItsNodeIsConnected() {
        // The state is read from the level each time, because connecting and disconnecting replace
        // the stored block state.
        assertFalse(level.m_8055_(POS).m_61143_(FluidBucketCrafterBlock.CONNECTED));
        network.connect(node);
        assertTrue(level.m_8055_(POS).m_61143_(FluidBucketCrafterBlock.CONNECTED));
        network.disconnect(node);
        assertFalse(level.m_8055_(POS).m_61143_(FluidBucketCrafterBlock.CONNECTED));
    }

    @Test
    void usingTheBlockOpensTheMenuOnBothSidesAndItsScreen() {
        // The level is server-side, so use opens the menu and returns CONSUME.
        assertEquals(InteractionResult.CONSUME, use());
        FluidBucketCrafterScreen screen = assertInstanceOf(FluidBucketCrafterScreen.class, Minecraft.m_91087_().f_91080_);
        assertInstanceOf(FluidBucketCrafterMenu.class, player.f_36096_);
        // The screen's menu is the client copy built from the buffer openScreen sent, so it
        // differs from the server menu yet must lead to the same crafter.
        assertNotSame(player.f_36096_, screen.m_6262_());
        assertSame(crafter, screen.m_6262_().getBlockEntity());
        assertEquals(45, screen.m_6262_().f_38839_.size());

        GuiGraphics graphics = new GuiGraphics();
        // setShaderTexture throws when the texture is missing from the classpath, so rendering
        // also checks that the GUI texture ships with the mod.
        screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of("refinedfluidcrafting:textures/gui/fluid_bucket_crafter_gui.png at 125,37 from 0,0 size 176x166"), graphics.drawn);
    }

    @Test
    void shiftClickedFillPatternIsOfferedToTheNetworkAndOthersStayOut() {
        // Connected first, so the pattern change after the shift-click reaches the network's
        // crafting manager.
        network.connect(node);
        use();
        inventory.m_6836_(9, waterFill);
        inventory.m_6836_(10, fillPattern(new FluidStack(Fluids.f_76193_, 1000), Items.f_42448_));
        // Menu slot 9 holds inventory slot 9, as the asserts on m_8020_(9) below show.
        player.f_36096_.m_7648_(player, 9);
        player.f_36096_.m_7648_(player, 10);

        assertTrue(inventory.m_8020_(9).m_41619_());
        // The lava-bucket pattern takes water but gives lava, which the validator rejects, so it
        // stays in the inventory and only the water fill is offered.
        assertFalse(inventory.m_8020_(10).m_41619_());
        assertEquals(1, network.getCraftingManager().getPatterns().size());
        assertSame(Items.f_42447_, network.getCraftingManager().getPatterns().get(0).getOutputs().get(0).m_41720_());
    }

    @Test
    void inputsArrivingInPartsCompleteTheFillIntoTheNetwork() {
        crafter.getItemHandler().setStackInSlot(0, waterFill);
        network.connect(node);
        // Only 400 of the 1000 mB arrive, so nothing goes out yet.
        insert(new ItemStack(Items.f_42446_), new FluidStack(Fluids.f_76193_, 400));
        assertTrue(network.items.isEmpty());
        // 400 + 600 makes the 1000 mB, so the bucket and water complete and one water bucket
        // reaches the network.
        insert(null, new FluidStack(Fluids.f_76193_, 600));
        assertEquals("[1 minecraft:water_bucket]", network.items.toString());

        // Two slots asking for the same bucket or fluid wait for enough for both.
        PatternItem.setInputSlot(waterFill, 1, new ItemStack(Items.f_42446_));
        // Slots 0 and 1 now ask for a bucket and 1000 mB each, 2000 mB in all. The inserts below
        // bring two buckets but only 1000 mB, and the network still holds just the first bucket.
        PatternItem.setFluidInputSlot(waterFill, 1, new FluidStack(Fluids.f_76193_, 1000));
        crafter.getItemHandler().setStackInSlot(0, waterFill);
        insert(new ItemStack(Items.f_42446_), new FluidStack(Fluids.f_76193_, 1000));
        insert(new ItemStack(Items.f_42446_));
        assertEquals(1, network.items.size());
    }

    @Test
    void savedCrafterComesBackWithItsSlotsAndNodeUuid() {
        crafter.getItemHandler().setStackInSlot(0, waterFill);
        UUID uuid = node.getUuid();
        // A new entity rather than the crafter, so slot 0 can only come back from the saved tag.
        FluidBucketCrafterBlockEntity loaded = new FluidBucketCrafterBlockEntity(POS, level.m_8055_(POS));
        loaded.m_142466_(crafter.m_187482_());
        assertTrue(ItemStack.m_150942_(waterFill, loaded.getItemHandler().getStackInSlot(0)));

        // The factory registered under the node id rebuilds a node from the tag write produced,
        // and it must keep the same UUID.
        FluidBucketCrafterNetworkNode rebuilt = (FluidBucketCrafterNetworkNode) API.instance().getNetworkNodeRegistry()
                .get(FluidBucketCrafterNetworkNode.ID).create(node.write(new CompoundTag()), level, POS);
        assertEquals(uuid, rebuilt.getUuid());
    }

    @Test
    void tagWithoutInventoryLeavesTheSlotsAsTheyAre() {
        crafter.getItemHandler().setStackInSlot(0, waterFill);
        // An empty tag, one with no inventory entry, must not clear the slots already there.
        crafter.m_142466_(new CompoundTag());
        assertFalse(crafter.getItemHandler().getStackInSlot(0).m_41619_());
    }

    @Test
    void validatorTakesOneBucketAndOneBucketOfFluidFillingThatFluid() {
        assertTrue(isValidFluidBucketPattern(waterFill));
        // A plain water bucket carries no pattern tag and is rejected.
        assertFalse(isValidFluidBucketPattern(new ItemStack(Items.f_42447_)), "not a pattern");
        assertFalse(validWith(pattern -> PatternItem.setProcessing(pattern, false)), "not processing");
        assertFalse(validWith(pattern -> PatternItem.setInputSlot(pattern, 1, new ItemStack(Items.f_42446_))), "two item inputs");
        assertFalse(validWith(pattern -> PatternItem.setOutputSlot(pattern, 0, ItemStack.f_41583_)), "no item output");
        assertFalse(validWith(pattern -> PatternItem.setFluidInputSlot(pattern, 0, FluidStack.EMPTY)), "no fluid input");
        assertFalse(validWith(pattern -> PatternItem.setFluidOutputSlot(pattern, 0, new FluidStack(Fluids.f_76193_, 1000))), "fluid output");
        assertFalse(validWith(pattern -> PatternItem.setInputSlot(pattern, 0, new ItemStack(Items.f_42446_, 2))), "two buckets");
        // 500 mB is half the bucket the validator requires.
        assertFalse(validWith(pattern -> PatternItem.setFluidInputSlot(pattern, 0, new FluidStack(Fluids.f_76193_, 500))), "500 mB");
        // Water in but a lava bucket out does not match.
        assertFalse(validWith(pattern -> PatternItem.setOutputSlot(pattern, 0, new ItemStack(Items.f_42448_))), "other fluid out");
        // An empty bucket as output holds no fluid to fill.
        assertFalse(validWith(pattern -> PatternItem.setOutputSlot(pattern, 0, new ItemStack(Items.f_42446_))), "no fluid out");
    }

    private boolean validWith(Consumer<ItemStack> change) {
        change.accept(waterFill);
        return isValidFluidBucketPattern(waterFill);
    }

    @Nested
    class Node {
        @Test
        void simulatedInputsAreNotKept() {
            crafter.getItemHandler().setStackInSlot(0, waterFill);
            network.connect(node);
            node.insertItemsIntoInventory(List.of(new ItemStack(Items.f_42446_)), Action.SIMULATE);
            node.insertFluidsIntoInventory(List.of(new FluidStack(Fluids.f_76193_, 1000)), Action.SIMULATE);
            // Complete inputs sent only as SIMULATE produce nothing on the network.
            assertTrue(network.items.isEmpty());
        }

        @Test
        void firstMatchingPatternWinsAndLeftoverInputsStayPending() {
            crafter.getItemHandler().setStackInSlot(0, fillPattern(new FluidStack(Fluids.f_76195_, 1000), Items.f_42448_));
            crafter.getItemHandler().setStackInSlot(1, waterFill);
            network.connect(node);
            // One bucket comes with both fluids. Slot 0's lava pattern is tried first and takes
            // the bucket and lava, so the 1000 mB of water stays pending.
            insert(new ItemStack(Items.f_42446_), new FluidStack(Fluids.f_76193_, 1000), new FluidStack(Fluids.f_76195_, 1000));
            assertEquals("[1 minecraft:lava_bucket]", network.items.toString());
            // The second bucket meets the pending water, and the water fill from slot 1 completes.
            insert(new ItemStack(Items.f_42446_));
            assertEquals("[1 minecraft:lava_bucket, 1 minecraft:water_bucket]", network.items.toString());
        }

        @Test
        void loadedSlotsAreOfferedFromTheFirstTickWithoutInvalidPatterns() {
            crafter.getItemHandler().setStackInSlot(0, waterFill);
            // A pattern with no tag is not processing and has no inputs, so it must not be
            // offered.
            crafter.getItemHandler().setStackInSlot(1, new ItemStack(RSItems.PATTERN.get()));
            CompoundTag saved = crafter.m_187482_();
            // Cleared before loading, so any pattern in slot 0 afterwards can only come from the
            // saved tag.
            crafter.getItemHandler().setStackInSlot(0, ItemStack.f_41583_);
            crafter.m_142466_(saved);
            // Loading alone offers nothing; the first update builds the list, and only the water
            // fill from slot 0 makes it in.
            assertTrue(node.getPatterns().isEmpty());
            node.update();
            assertEquals(1, node.getPatterns().size());
        }
    }

    @Nested
    class Menu {
        /**
         * Built directly on the server side with the crafter, with no buffer involved.
         */
        private final FluidBucketCrafterMenu menu = new FluidBucketCrafterMenu(1, inventory, crafter);

        @Test
        void aPatternSlotTakesOnePatternAndGivesItBack() {
            waterFill.m_41764_(2);
            inventory.m_6836_(9, waterFill);
            // With two patterns in inventory slot 9, the pattern slot accepts one and the other
            // stays: 2 becomes 1 + 1.
            menu.m_7648_(player, 9);
            assertEquals(1, crafter.getItemHandler().getStackInSlot(0).m_41613_());
            assertEquals(1, inventory.m_8020_(9).m_41613_());

            // Shift-clicking crafter slot 0 sends the pattern back, where it joins the one left in
            // slot 9 to make 2.
            menu.m_7648_(player, 0);
            assertTrue(crafter.getItemHandler().getStackInSlot(0).m_41619_());
            assertEquals(2, inventory.m_8020_(9).m_41613_());
        }

        @Test
        void bufferMustHoldTheCraftersPosition() {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            buffer.m_130064_(new BlockPos(5, 64, 5));
            assertThrows(IllegalStateException.class, () -> new FluidBucketCrafterMenu(1, inventory, (FriendlyByteBuf) null));
            // Both a missing buffer and a position with no crafter at (5, 64, 5) throw
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> new FluidBucketCrafterMenu(1, inventory, buffer));
        }

        @Test
        void stillValidWithinEightBlocksOfTheCentre() {
            assertTrue(menu.m_6875_(player));
            // From the centre (0.5, 64.5, 0.5), z 8.5 gives 8.0 blocks and passes, while z 8.6
            // gives 8.1 and fails.
            assertFalse(menu.m_6875_(new ServerPlayer(level, 0.5, 64.5, 8.6)));
        }
    }
}
