/*
 * Wraps a back-handler composable call as a two-argument function that takes a Composer and a
 * boxed int. Mode 0 passes the stored flag, content and bit fields to BackHandler_androidKt.a and
 * returns its result. Any other mode calls PredictiveBackHandler and returns
 * UnitSingleton.INSTANCE.
 */
package unnamed;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BackHandlerLambda2 implements SuspendFunction2 {
    public final int mode;
    public final boolean enabled;
    public final SuspendFunction2 content;
    public final int changedBits;
    public final int defaultBits;

    public BackHandlerLambda2(boolean enabled, SuspendFunction2 content, int changedBits, int defaultBits, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return BackHandler_androidKt.a(enabled, content, changedBits, defaultBits, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // The incoming int is unboxed but ignored. The stored changedBits, with bit 0
                    // forced on, go through updateChangedFlags instead; for example, 4 becomes 5
                    // before that call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    PredictiveBackHandlerKt.PredictiveBackHandler(enabled, content, composer, updateChangedFlags, defaultBits);
                    return UnitSingleton.INSTANCE;
                }
        }
    }
}
