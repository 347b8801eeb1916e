/*
 * Adapts an i44 content block to a two-argument call: the Object-typed invoke casts its arguments
 * and returns vxa.a, while the typed invoke either skips or calls the content with the stored
 * motion state, the composer and 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class MotionLayoutContent2 extends ComposeLambdaBase implements f44 {
    public final i44 $content;
    public final MotionPropertiesHolder $motionState;

    public MotionLayoutContent2(i44 content, MotionPropertiesHolder motionPropertiesHolder) {
        super(2);
        this.$content = content;
        this.$motionState = motionPropertiesHolder;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return vxa.a;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer allows skipping, the content is not
        // invoked; for example, i = 6 gives 6 & 3 = 2.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end of the trace are guarded by the same check, so a section opened
            // here is closed after the content call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1008059664, i, -1, "androidx.constraintlayout.compose.MotionLayoutCore.<anonymous> (MotionLayout.kt:677)");
            }
            this.$content.invoke(this.$motionState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
