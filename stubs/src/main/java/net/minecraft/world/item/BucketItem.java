// Stand-in for Minecraft's bucket item.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

/**
 * Only stores the fluid; Minecraft's bucket also places and picks up fluids when used.
 */
public class BucketItem extends Item {
    private final Fluid fluid;

    public BucketItem(Fluid fluid, Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid; }
}
