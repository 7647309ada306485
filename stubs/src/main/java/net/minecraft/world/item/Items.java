// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Only the three buckets exist here, and they are registered when this class loads.
     */
    public static final Item f_42446_ = bucket("bucket", Fluids.f_76191_);
    public static final Item f_42447_ = bucket("water_bucket", Fluids.f_76193_);
    public static final Item f_42448_ = bucket("lava_bucket", Fluids.f_76195_);

    private static Item bucket(String name, Fluid fluid) {
        Item item = new BucketItem(fluid, new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
