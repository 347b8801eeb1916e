/*
 * Adapts a back-handler composable to a two-argument function taking a Composer and an int, and
 * replays the captured arguments on each call. Variant 0 calls mh0.BackHandler; every other
 * variant calls BackHandler_androidKt.b.
 */
package unnamed;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

public final class BackHandlerLambda implements f44 {
    /**
     * 0 selects the mh0 path; any other value takes the default branch.
     */
    public final int variant;
    public final boolean secondary;
    public final Function0 callback;
    public final int changedFlags;
    public final int otherFlags;

    public BackHandlerLambda(boolean z, Function0 function0,
                             int i, int i2, int variant) {
        this.variant = variant;
        this.secondary = z;
        this.callback = function0;
        this.changedFlags = i;
        this.otherFlags = i2;
    }

    @Override
    public final Object invoke(Object u, Object u2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) u;
                ((Integer) u2).intValue();

                // Bit 0 is set before the flags are updated, e.g. changedFlags 6 becomes 7. The
                // int argument is unboxed but unused here.
                int i = changedFlags | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);

                mh0.BackHandler(
                        secondary,
                        this.callback,
                        composer,
                        updateChangedFlags,
                        this.otherFlags
                );

                return vxa.a;
            }

            // Forwards both flag values unchanged, with the Composer and the int argument, and
            // returns the callee's result.
            default: {
                return BackHandler_androidKt.b
                        (
                                this.secondary,
                                this.callback,
                                changedFlags,
                                otherFlags,
                                (Composer) u,
                                ((Integer) u2).intValue()
                        );
            }
        }
    }
}
