// Stand-in for Minecraft's menu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    // Tops up stacks of the same item and tag first, then fills the first empty slot that takes it.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (boolean merging : new boolean[] {true, false}) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack target = slot.m_7993_();
                boolean fits = merging ? !target.m_41619_() && ItemStack.m_150942_(stack, target) : target.m_41619_();
                // The count is capped at the slot limit only, while Minecraft also caps at the
                // item's maximum stack size and merges only stackable items.
                int count = Math.min(stack.m_41613_(), slot.m_6641_() - target.m_41613_());
                if (!fits || !slot.m_5857_(stack) || count <= 0) {
                    continue;
                }
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(count + target.m_41613_());
                stack.m_41774_(count);
                slot.m_5852_(placed);
                moved = true;
                if (!merging) {
                    return true;
                }
            }
        }
        return moved;
    }
}
