// Stand-in for Minecraft's creative tab; it is its own builder.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private DisplayItemsGenerator generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    /**
     * The title and icon are dropped here.
     */
    public CreativeModeTab m_257941_(Component title) { return this; }

    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) { return this; }

    public CreativeModeTab m_257501_(DisplayItemsGenerator generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab m_257652_() { return this; }

    /**
     * The generator runs with null parameters on every call.
     */
    public List<ItemStack> m_260957_() {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(null, item -> items.add(item.m_7968_()));
        return items;
    }

    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
