/*
 * Holds one shared composable lambda that draws a button label: the settings string resource,
 * upper-cased, in the white color resource. The lambda is created with key -315789746, which is
 * also the tracing key, and wraps a MergedComposableLambda built with 14. content only forwards to
 * contentBody, which either emits the text or tells the composer to skip the group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Locale;

public final class ButtonLambdas {
    public static final ButtonLambdas instance = new ButtonLambdas();
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-315789746, false, new MergedComposableLambda(14));

    public static vxa content(RowScope rowScope, Composer composer, int i) {
        return contentBody(rowScope, composer, i);
    }

    // Upper-cased "go to settings" label of the button.
    private static final vxa contentBody(RowScope rowScope, Composer composer, int i) {
        // Execution is requested unless (i & 17) equals 16. For i = 16 the test is false and the
        // composer may skip. For i = 0 or 17 it is true and the body runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-315789746, i, -1, "com.example.waterminder.screen.settings.subScreens.notificationPermission.bottomSheet.ComposableSingletons$BottomSheetAlarmPermissionKt.lambda$-315789746.<anonymous> (BottomSheetAlarmPermission.kt:226)");
            }
            String stringResource = StringResources_androidKt.stringResource(StringResourceIds.str_go_to_settings, composer, 0);
            // Using the root locale keeps the upper-casing the same on every device, so letters
            // such as i are not mapped by locale-specific rules.
            Locale locale = Locale.ROOT;
            String upperCase = stringResource.toUpperCase(locale);
            // Only the text and color are given; the final integer is the mask that lets every
            // other parameter take its default.
            TextKt.Text_Nvy7gAk(upperCase, null, ColorResources_androidKt.colorResource(ColorRes.white, composer, 0), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the slot table in step with the previous composition, so the earlier
            // output stays as it was.
            composer.skipToGroupEnd();
        }
        return vxa.a;
    }

    /**
     * Returns the same shared lambda as the static field, typed as i44.
     */
    public final i44 getLambda$_315789746$app() {
        return lambda;
    }
}
