// Stand-in for Minecraft's fluids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    /**
     * Only empty, water and lava exist here.
     */
    public static final Fluid f_76191_ = register("empty");
    public static final Fluid f_76193_ = register("water");
    public static final Fluid f_76195_ = register("lava");

    private static Fluid register(String name) {
        Fluid fluid = new Fluid();
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid);
        return fluid;
    }
}
