/*
 * Compose function that installs a disposable effect built by SwitchCallback from the context and
 * the orientation callback. The effect object is remembered and rebuilt only when the context
 * instance or the callback changes. The whole call can be skipped when the caller reports both
 * parameters unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class DeviceOrientationListenerKt {
    public static final void DeviceOrientationListener(Context context, Function1 changeInDeviceOrientation, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-6189612);
        int changed = i;
        // Bits 1-2 of i carry what the caller knows about context. When those bits are zero, the
        // context is compared now: 4 means changed and 2 means the same.
        if ((i & 6) == 0) {
            changed |= startRestartGroup.changedInstance(context) ? 4 : 2;
        }

        if ((i & 48) == 0) {
            changed |= startRestartGroup.changedInstance(changeInDeviceOrientation) ? 32 : 16;
        }

        // Execution is skipped only when both parameters are known to be the same (2|16=18) and
        // bit 0 is clear. For example, changed 18 gives 18&19=18.
        if (startRestartGroup.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-6189612, changed, -1,
                        "com.ralvotia.waterminder.screen.history.helper.DeviceOrientationListener (DeviceOrientation.kt:9)");
            }
            boolean invalid = startRestartGroup.changedInstance(context) | ((changed & 112) == 32 ? true : false);
            Object remembered = startRestartGroup.rememberedValue();

            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SwitchCallback(0, context, changeInDeviceOrientation);
                startRestartGroup.updateRememberedValue(remembered);
            }

            // Keyed on Unit, so the effect starts once on entering composition and is disposed on
            // leaving it.
            EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1) remembered, startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            // Recomposition re-runs this function with the same arguments, and i|1 sets bit 0 so
            // that execution is forced.
            scope.updateScope((restartComposer, ignored) -> { DeviceOrientationListener(context, changeInDeviceOrientation, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }

    }
}
