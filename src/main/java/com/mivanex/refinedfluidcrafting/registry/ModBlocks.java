/*
 * Declares the fluid bucket crafter block in the refinedfluidcrafting block registry; the block
 * item and the block entity type both refer back to this entry. The supplier runs only when the
 * registry event fires, so FLUID_BUCKET_CRAFTER.get() fails if it is called before register has
 * attached BLOCKS to the mod event bus and that event has run.
 */
package com.mivanex.refinedfluidcrafting.registry;

import com.mivanex.refinedfluidcrafting.block.FluidBucketCrafterBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "refinedfluidcrafting");

    public static final RegistryObject<Block> FLUID_BUCKET_CRAFTER =
            BLOCKS.register("fluid_bucket_crafter", () ->
                    new FluidBucketCrafterBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_284180_(MapColor.f_283906_)
                                    .m_60913_(1.5f, 6.0f)
                                    .m_60918_(SoundType.f_56743_)
                    )
            );

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
