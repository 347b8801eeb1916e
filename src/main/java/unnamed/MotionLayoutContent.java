/*
 * Wraps the content of a motion layout as a three-argument composable lambda. Each call first
 * writes Unit into observedState. It then marks recomposeState as Content, but only when the
 * listener has no observed-state callback and the state is still Unknown. Finally it runs the
 * wrapped content, passing only part of the change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;

public final class MotionLayoutContent extends Lambda implements Function3 {
    public final Ref recomposeState;
    public final ConstraintsHolder listener;
    public final Function3 content;
    public final MutableState observedState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a Number; it is unboxed to the int change mask.
        invoke((MotionPropertiesHolder) obj, (Composer) obj2, ((Number) obj3).intValue());
        return UnitSingleton.INSTANCE;
    }

    public MotionLayoutContent(
            MutableState mutableState,
            ConstraintsHolder listener,
            Ref ref,
            Function3 function3) {
        super(3);
        this.observedState = mutableState;
        this.listener = listener;
        this.recomposeState = ref;
        this.content = function3;
    }

    public final void invoke(
            MotionPropertiesHolder motionPropertiesHolder, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    284503157,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.MotionLayout.<anonymous> (MotionLayout.kt:154)");
        }
        this.observedState.setValue(UnitSingleton.INSTANCE);
        if (this.listener.getOnObservedStateChange() == null) {
            Ref ref = this.recomposeState;
            // Moves only from Unknown, so a state already set to another value is left alone.
            if (ref.getValue() == ContentState.Unknown) {
                ref.setValue(ContentState.Content);
            }
        }
        // Keeps only bits 1 to 3 of the mask (0xe): a mask of 0x3f reaches the content as 0xe.
        this.content.invoke(motionPropertiesHolder, composer, Integer.valueOf(changed & 0xe));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
