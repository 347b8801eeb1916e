/*
 * Captures a swipe configuration: state, anchor map, orientation, enabled flag, reverse direction,
 * interaction source, resistance, velocity threshold and content. When invoked as a three-argument
 * function with a modifier, composer and change flags, it passes all of these to SwipeableKt.e and
 * returns that result.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ResistanceConfig;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class SwipeableModifier implements i44 {
    public final Map anchors;
    public final boolean $enabled;
    public final MutableInteractionSource interactionSource;
    public final SwipeableState $this_swipeable;
    public final ResistanceConfig resistance;
    public final boolean reverseDirection;
    public final SuspendFunction2 content;

    public final float velocityThreshold;

    public final Orientation orientation;

    /**
     * The constructor's parameter order differs from both the field order and the argument order
     * of the call below, so edits must match each value by name.
     */
    public SwipeableModifier(SwipeableState swipeableState, Map anchors, Orientation orientation, boolean enabled, boolean reverseDirection, MutableInteractionSource interactionSource, SuspendFunction2 content, ResistanceConfig resistance, float velocityThreshold) {
        this.anchors = anchors;
        this.$this_swipeable = swipeableState;
        this.resistance = resistance;
        this.content = content;
        this.velocityThreshold = velocityThreshold;
        this.orientation = orientation;
        this.$enabled = enabled;
        this.interactionSource = interactionSource;
        this.reverseDirection = reverseDirection;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier modifier = (Modifier) object;
        Composer composer = (Composer) object2;
        // The third argument must be a non-null Integer. Anything else fails with
        // ClassCastException on the cast, or with NullPointerException when null is unboxed.
        int changed = (Integer) object3;
        return SwipeableKt.e(this.anchors, this.$this_swipeable, this.resistance, this.content, this.velocityThreshold, this.orientation, this.$enabled, this.interactionSource, this.reverseDirection, modifier, composer, changed);
    }
}
