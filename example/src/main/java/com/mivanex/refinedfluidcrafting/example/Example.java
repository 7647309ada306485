package com.mivanex.refinedfluidcrafting.example;

import com.mivanex.refinedfluidcrafting.RefinedFluidCrafting;
import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;
import com.mivanex.refinedfluidcrafting.compat.refinedstorage.FluidBucketCrafterNetworkNode;
import com.mivanex.refinedfluidcrafting.registry.ModBlocks;
import com.mivanex.refinedfluidcrafting.registry.ModCreativeTabs;
import com.refinedmods.refinedstorage.RSItems;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import com.refinedmods.refinedstorage.item.PatternItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the game's part through the stand-ins and prints what each step gave.
 */
public class Example {
    public static void main(String[] args) {
        // 1. Forge constructs the mod, fires registration in the game's order, then setup.
        ModLoader.load(RefinedFluidCrafting::new);
        System.out.println("1. registered " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys() + "; the creative tab lists "
                + ModCreativeTabs.REFINED_FLUID_CRAFTING_TAB.get().m_260957_());

        // 2. The crafter is placed, joins a network and ticks.
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, ModBlocks.FLUID_BUCKET_CRAFTER.get().m_49966_(), 3);
        FluidBucketCrafterBlockEntity crafter = (FluidBucketCrafterBlockEntity) level.m_7702_(pos);
        FluidBucketCrafterNetworkNode node = crafter.getNode();
        Network network = new Network();
        network.connect(node);
        node.update();
        System.out.println("2. block state " + level.m_8055_(pos));

        // 3. A player uses the block.
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 2.5);
        ModBlocks.FLUID_BUCKET_CRAFTER.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        System.out.println("3. server menu " + player.f_36096_ + ", client menu " + Minecraft.m_91087_().f_91080_.m_6262_()
                + ", screen " + Minecraft.m_91087_().f_91080_);

        // 4. The player shift-clicks a fill pattern, then one whose output holds lava.
        player.m_150109_().m_6836_(9, pattern(Items.f_42447_));
        player.m_150109_().m_6836_(10, pattern(Items.f_42448_));
        player.f_36096_.m_7648_(player, 9);
        player.f_36096_.m_7648_(player, 10);
        System.out.println("4. crafter slots " + crafter.getItemHandler().getStackInSlot(0) + ", " + crafter.getItemHandler().getStackInSlot(1)
                + "; network offers " + network.getCraftingManager().getPatterns());

        // 5. The network's crafting hands the node a bucket, then the water in two parts.
        node.insertItemsIntoInventory(List.of(new ItemStack(Items.f_42446_)), Action.PERFORM);
        node.insertFluidsIntoInventory(List.of(new FluidStack(Fluids.f_76193_, 400)), Action.PERFORM);
        node.insertFluidsIntoInventory(List.of(new FluidStack(Fluids.f_76193_, 600)), Action.PERFORM);
        System.out.println("5. network received " + network.items + " from crafter " + node.getUuid());

        // 6. The game saves the crafter and its node, and loads them back.
        FluidBucketCrafterBlockEntity loaded = new FluidBucketCrafterBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(crafter.m_187482_());
        FluidBucketCrafterNetworkNode rebuilt = (FluidBucketCrafterNetworkNode) API.instance().getNetworkNodeRegistry()
                .get(FluidBucketCrafterNetworkNode.ID).create(node.write(new CompoundTag()), level, pos);
        System.out.println("6. restored slot 0 " + loaded.getItemHandler().getStackInSlot(0) + ", node UUID " + rebuilt.getUuid());
    }

    // A processing pattern: a bucket and 1000 mB of water in, the given item out.
    private static ItemStack pattern(Item output) {
        ItemStack pattern = new ItemStack(RSItems.PATTERN.get());
        PatternItem.setProcessing(pattern, true);
        PatternItem.setInputSlot(pattern, 0, new ItemStack(Items.f_42446_));
        PatternItem.setFluidInputSlot(pattern, 0, new FluidStack(Fluids.f_76193_, 1000));
        PatternItem.setOutputSlot(pattern, 0, new ItemStack(output));
        return pattern;
    }
}
