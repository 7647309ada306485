/*
 * Registers the menu type that opens the fluid bucket crafter menu.
 */
package com.mivanex.refinedfluidcrafting.registry;

import com.mivanex.refinedfluidcrafting.menu.FluidBucketCrafterMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "refinedfluidcrafting");

    public static final RegistryObject<MenuType<FluidBucketCrafterMenu>> FLUID_BUCKET_CRAFTER =
            MENUS.register("fluid_bucket_crafter", () ->
                    IForgeMenuType.create(FluidBucketCrafterMenu::new)
            );

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
