// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /**
     * The properties are ignored here.
     */
    public Item(Item.Properties properties) {
    }

    public ItemStack m_7968_() { return new ItemStack(this); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
    }
}
