// Stand-in for Minecraft's fluid.
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistries;

public class Fluid {
    public boolean m_6212_(Fluid other) { return this == other; }

    /**
     * Prints the registry id, unlike Minecraft's Fluid, which keeps Object's toString.
     */
    @Override
    public String toString() { return String.valueOf(ForgeRegistries.FLUIDS.getKey(this)); }
}
