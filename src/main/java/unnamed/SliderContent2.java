/*
 * Three-argument function object that captures slider state. When invoked with a Modifier, a
 * Composer and an integer of changed flags, it forwards the captured values and those arguments to
 * SliderKt.c.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

public final class SliderContent2 implements i44 {
    public final boolean $enabled;
    public final DraggableState $draggableState;
    public final MutableInteractionSource $interactionSource;
    public final float $value;
    public final boolean $reversed;
    public final MutableState $valueState;
    public final State $minValueState;
    public final State $maxValueState;

    /**
     * Constructor order differs from field order. The enabled flag comes after the value, then the
     * min and max states, then the value state, then reversed, so each argument's position must
     * match this signature.
     */
    public SliderContent2(DraggableState draggableState, MutableInteractionSource mutableInteractionSource, float f, boolean z, State state, State state2, MutableState mutableState, boolean z2) {
        this.$enabled = z;
        this.$draggableState = draggableState;
        this.$interactionSource = mutableInteractionSource;
        this.$value = f;
        this.$reversed = z2;
        this.$valueState = mutableState;
        this.$minValueState = state;
        this.$maxValueState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Captured fields go first in the order SliderKt.c takes them, then the three call
        // arguments. A wrong argument type or a null third argument throws ClassCastException or
        // NullPointerException.
        return SliderKt.c(this.$enabled, this.$draggableState, this.$interactionSource, this.$value, this.$reversed, this.$valueState, this.$minValueState, this.$maxValueState, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
