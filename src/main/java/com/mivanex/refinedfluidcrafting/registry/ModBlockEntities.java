/*
 * Registers the fluid bucket crafter's block entity type under the refinedfluidcrafting namespace,
 * tying the block entity constructor to the crafter block. register must be given the mod event
 * bus, or the deferred entry is never created.
 */
package com.mivanex.refinedfluidcrafting.registry;

import com.mivanex.refinedfluidcrafting.blockentity.FluidBucketCrafterBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "refinedfluidcrafting");

    public static final RegistryObject<BlockEntityType<FluidBucketCrafterBlockEntity>> FLUID_BUCKET_CRAFTER =
            BLOCK_ENTITIES.register("fluid_bucket_crafter", () ->
                    BlockEntityType.Builder.m_155273_(
                            FluidBucketCrafterBlockEntity::new,
                            ModBlocks.FLUID_BUCKET_CRAFTER.get()
                    ).m_58966_(null)
            );

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
