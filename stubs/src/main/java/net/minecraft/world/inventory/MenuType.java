// Stand-in for Minecraft's menu type.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    /**
     * Takes only the factory, while Minecraft's constructor also takes a feature flag set.
     */
    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    public T create(int windowId, Inventory playerInventory, FriendlyByteBuf extraData) {
        return factory.create(windowId, playerInventory, extraData);
    }
}
