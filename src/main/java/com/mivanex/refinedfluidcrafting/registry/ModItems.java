/*
 * Registers the block item for the fluid bucket crafter block so the block can be held and placed,
 * using default item properties.
 */
package com.mivanex.refinedfluidcrafting.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "refinedfluidcrafting");

    public static final RegistryObject<Item> FLUID_BUCKET_CRAFTER =
            ITEMS.register("fluid_bucket_crafter", () ->
                    new BlockItem(ModBlocks.FLUID_BUCKET_CRAFTER.get(), new Item.Properties())
            );

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
