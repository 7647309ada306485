/*
 * Mod entry point: the constructor registers blocks, items, block entities, menus and creative
 * tabs on the mod event bus, then hooks two setup listeners. Common setup adds a factory to
 * Refined Storage's network node registry, so saved crafter nodes are rebuilt from NBT under
 * FluidBucketCrafterNetworkNode.ID. Client setup binds the crafter menu type to its screen.
 */
package com.mivanex.refinedfluidcrafting;

import com.mivanex.refinedfluidcrafting.client.screen.FluidBucketCrafterScreen;
import com.mivanex.refinedfluidcrafting.compat.refinedstorage.FluidBucketCrafterNetworkNode;
import com.mivanex.refinedfluidcrafting.registry.ModBlockEntities;
import com.mivanex.refinedfluidcrafting.registry.ModBlocks;
import com.mivanex.refinedfluidcrafting.registry.ModCreativeTabs;
import com.mivanex.refinedfluidcrafting.registry.ModItems;
import com.mivanex.refinedfluidcrafting.registry.ModMenus;
import com.mojang.logging.LogUtils;
import com.refinedmods.refinedstorage.apiimpl.API;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("refinedfluidcrafting")
public class RefinedFluidCrafting {
    public static final String MOD_ID = "refinedfluidcrafting";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RefinedFluidCrafting() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        // The listeners are only added here and run later, when the loader fires the setup events.
        // Both push their registration through enqueueWork, so it runs on the main thread and not
        // during parallel loading.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        LOGGER.info("Refined Fluid Crafting loaded.");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> API.instance().getNetworkNodeRegistry()
                .add(FluidBucketCrafterNetworkNode.ID, (tag, level, pos) -> {
                    // The factory builds a fresh node at the saved position, then lets read
                    // restore its saved fields, such as the crafter UUID, from the tag.
                    FluidBucketCrafterNetworkNode node = new FluidBucketCrafterNetworkNode(level, pos);
                    node.read(tag);
                    return node;
                }));
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.FLUID_BUCKET_CRAFTER.get(), FluidBucketCrafterScreen::new));
    }
}
