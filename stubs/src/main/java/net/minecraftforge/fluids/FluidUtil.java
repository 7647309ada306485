// Stand-in for Forge's FluidUtil.
package net.minecraftforge.fluids;

import java.util.Optional;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;

public class FluidUtil {
    /**
     * Sees buckets only; Forge asks any item's fluid handler.
     */
    public static Optional<FluidStack> getFluidContained(ItemStack container) {
        if (container.m_41720_() instanceof BucketItem bucket) {
            return Optional.of(new FluidStack(bucket.getFluid(), FluidType.BUCKET_VOLUME)).filter(fluid -> !fluid.isEmpty());
        }
        return Optional.empty();
    }
}
