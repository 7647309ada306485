// Stand-in for Forge's fluid type.
package net.minecraftforge.fluids;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;
}
