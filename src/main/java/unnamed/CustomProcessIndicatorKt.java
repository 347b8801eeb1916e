/*
 * Composable that draws a round-capped circular progress indicator in color j, sized from i with 2
 * of padding, and with a stroke width from i2. Bits of i4 mark which of i and i2 fall back to
 * defaults, and i3 carries the caller's change flags. After drawing or skipping, it registers a
 * restart that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.StrokeCap;

public abstract class CustomProcessIndicatorKt {
    public static final void CustomProcessIndicator_KTwxG1Y(long j, int i, int i2, Composer composer, int i3, int i4) {
        Composer startRestartGroup = composer.startRestartGroup(564071481);
        int changed;
        // Each parameter owns its own bits of changed: j uses mask 6, i uses mask 48 and i2 uses
        // mask 384. When the caller has not supplied a parameter's bits, the composer's comparison
        // fills them in.
        if ((i3 & 6) == 0) {
            changed = (startRestartGroup.changed(j) ? 4 : 2) | i3;
        } else {
            changed = i3;
        }
        int i5 = i4 & 2;
        if (i5 != 0) {
            changed |= 48;
        } else if ((i3 & 48) == 0) {
            changed |= startRestartGroup.changed(i) ? 32 : 16;
        }
        int i6 = i4 & 4;
        if (i6 != 0) {
            changed |= 384;
        } else if ((i3 & 384) == 0) {
            changed |= startRestartGroup.changed(i2) ? 256 : 128;
        }
        // If every parameter reports unchanged and bit 0 is clear, changed & 147 equals 146 and
        // the body may be skipped.
        if (startRestartGroup.shouldExecute((changed & 147) != 146, changed & 1)) {
            // Defaults are applied here. With i4 = 6, both are defaulted, giving a size of 25 and
            // a stroke of 3.
            if (i5 != 0) {
                i = 25;
            }
            if (i6 != 0) {
                i2 = 3;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(564071481, changed, -1, "com.ralvotia.waterminder.common.customui.jetpack.CustomProcessIndicator (CustomProcessIndicator.kt:13)");
            }
            ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(PaddingKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(Modifier.Companion_2, ThemeKt.getDpValue(i, startRestartGroup, (changed >> 3) & 14)), ThemeKt.getDpValue(2, startRestartGroup, 6)), j, ThemeKt.getDpValue(i2, startRestartGroup, (changed >> 6) & 14), 0L, StrokeCap.Companion.getRound_KaPHkGw(), 0.0f, startRestartGroup, (changed << 3) & 112, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CustomProcessIndicatorRestart(j, i, i2, i3, i4));
        }
    }
}
