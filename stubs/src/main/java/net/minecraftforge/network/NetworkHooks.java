// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.f_8940_ = player.f_8940_ % 100 + 1;
        Inventory inventory = player.m_150109_();
        AbstractContainerMenu menu = provider.m_7208_(player.f_8940_, inventory, player);
        player.f_36096_ = menu;

        // Instead of sending Forge's open-screen packet, builds the client menu and screen here
        // and shows them at once.
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130064_(pos);
        MenuScreens.ScreenConstructor screen = MenuScreens.getScreenFactory(menu.m_6772_());
        if (screen != null) {
            AbstractContainerMenu clientMenu = menu.m_6772_().create(menu.f_38840_, inventory, buffer);
            Minecraft.m_91087_().m_91152_(screen.m_96214_(clientMenu, inventory, provider.m_5446_()));
        }
    }
}
