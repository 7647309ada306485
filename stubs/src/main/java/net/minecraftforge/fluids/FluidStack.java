// Stand-in for Forge's fluid stack.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
        if (!tag.m_128441_("FluidName")) {
            return EMPTY;
        }
        // A name that is not registered yields a null fluid here; Forge returns EMPTY.
        return new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(tag.m_128461_("FluidName"))), tag.m_128451_("Amount"));
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        // Forge writes the fluid's registry key, not toString.
        tag.m_128359_("FluidName", fluid.toString());
        tag.m_128405_("Amount", amount);
        return tag;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public boolean isEmpty() { return fluid == Fluids.f_76191_ || amount <= 0; }

    public void shrink(int amount) { this.amount -= amount; }

    public FluidStack copy() { return new FluidStack(fluid, amount); }

    @Override
    public String toString() { return amount + " mB " + fluid; }
}
