/*
 * Composable switch built on the Material 3 Switch, using white and accentColor for its colours
 * plus the switchUnCheckColor resource, at a height from ThemeKt.getDpValue(32). It follows the
 * restart-group pattern. It computes a dirty mask and skips when nothing changed. Otherwise it
 * builds the colours and a remembered change callback. At the end it registers a ComposableContent
 * so the runtime can call it again.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;

public abstract class SwitchViewComponents {
    public static final void SwitchView_iJQMabo(final boolean checked, final long accentColor, final UnaryFunction onCheckedChanged, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1083338101);
        int $dirty = $changed;
        // Each parameter gets a two-bit slot in $dirty: checked at mask 6, accentColor at 48 and
        // onCheckedChanged at 384. The higher bit (4, 32, 256) means changed and the lower (2, 16,
        // 128) unchanged, set only when the caller left the slot empty.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(checked) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(accentColor) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onCheckedChanged) ? 256 : 128;
        }
        // ($dirty & 147) != 146 is false only when checked (2), accentColor (16) and
        // onCheckedChanged (128) are all unchanged and bit 1 is clear. Even then, bit 1 passed to
        // shouldExecute can force a run.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1083338101, $dirty, -1, "com.example.hydration.common.customui.jetpack.SwitchView (SwitchComponents.kt:21)");
            }
            // Resolved on every executed composition, so a change to the colour resource is picked
            // up.
            long uncheckedThumbColor = ColorResources_androidKt.colorResource(ColorResources.switchUnCheckColor, $composer2, 0);
            Modifier modifier = SizeKt.height_3ABfNKs(Modifier.Companion, ThemeKt.getDpValue(32, $composer2, 6));
            SwitchColors colors = SwitchDefaults.INSTANCE.colors_V1nXRL4(Color.Companion.getWhite_0d7_KjU(), accentColor, accentColor, accentColor, Color.Companion.getWhite_0d7_KjU(), uncheckedThumbColor, uncheckedThumbColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer2, ($dirty & 112) | 24582 | (($dirty << 3) & 896) | (($dirty << 6) & 7168), SwitchDefaults.$stable << 18, 65408);
            // The callback is rebuilt only when onCheckedChanged reported changed (256) or nothing
            // is remembered yet. Otherwise the stored ForwardingCallback is reused across
            // recompositions.
            boolean invalid$iv = (($dirty & 896) == 256);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new ForwardingCallback(onCheckedChanged, 4);
                $composer2.updateRememberedValue(it$iv);
            }
            // ($dirty & 14) forwards the checked slot of the mask to Switch. The remembered
            // callback, not onCheckedChanged itself, becomes the change handler.
            SwitchKt.Switch(checked, (UnaryFunction) it$iv, modifier, null, false, colors, null, $composer2, ($dirty & 14) | 3072, 80);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // When the scope is non-null, it gets a ComposableContent holding the original arguments
        // and the original $changed, so the runtime can restart this function with them.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableContent(checked, accentColor, onCheckedChanged, $changed, 1));
        }
    }

}
