/*
 * Registers one creative tab whose icon and only listed entry are the fluid bucket crafter item.
 * The icon and contents lambdas read ModItems lazily, so the item entry must already exist by the
 * time the tab builds its icon or contents.
 */
package com.mivanex.refinedfluidcrafting.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "refinedfluidcrafting");

    public static final RegistryObject<CreativeModeTab> REFINED_FLUID_CRAFTING_TAB =
            CREATIVE_MODE_TABS.register("refined_fluid_crafting_tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.refinedfluidcrafting"))
                            .m_257737_(() -> ModItems.FLUID_BUCKET_CRAFTER.get().m_7968_())
                            .m_257501_((parameters, output) -> {
                                // This is the tab's single entry; listing more items means adding
                                // more calls here.
                                output.m_246326_(ModItems.FLUID_BUCKET_CRAFTER.get());
                            })
                            .m_257652_()
            );

    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
