// Stand-in for Minecraft's state definition.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        private final Map<BooleanProperty, Boolean> values = new HashMap<>();

        public Builder<O, S> m_61104_(BooleanProperty... properties) {
            for (BooleanProperty property : properties) {
                values.put(property, true);
            }
            return this;
        }

        /**
         * This makes one state with every property true, while Minecraft makes every combination.
         */
        public StateDefinition<O, S> m_61101_(Function<Map<BooleanProperty, Boolean>, S> stateFactory) {
            return new StateDefinition<>(stateFactory.apply(values));
        }
    }
}
