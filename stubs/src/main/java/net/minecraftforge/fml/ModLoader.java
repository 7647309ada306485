// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    // Constructs the mod, then fires registration in the game's order, common setup and client setup on its bus.
    public static void load(Supplier<?> mod) {
        mod.get();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES,
                Registries.f_279569_).forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
    }
}
