/*
 * Hosts the nutrient scanner screen. onCreate inflates a layout and puts a Compose tree into its
 * ComposeView, and that tree wraps the scanner screen in the phone text theme. The inner layer
 * passes the scanner the activity's intent, a close callback and a result callback, both
 * remembered across recompositions. When the scanner delivers a list of entries, they are
 * serialized into one string extra, returned with RESULT_OK, and the activity finishes.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner;

import kotlin.Unit;
import androidx.activity.EdgeToEdge;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.PremiumActions;
import unnamed.PhoneTheme;
import unnamed.CompatHelpers;
import unnamed.ViewIds2;
import android.app.Activity;
import java.util.List;
import unnamed.ScannerViews;
import unnamed.ViewIds;

public final class NutrientScannerActivity extends PremiumActions {
    /**
     * Stability marker generated for Compose; it carries no screen state.
     */
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Public static bridges so that code outside this class can invoke the private composable
     * bodies with a composer and change mask.
     */
    public static Unit invokeScreenContent(NutrientScannerActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, composer, changed);
    }

    public static Unit invokeThemedContent(NutrientScannerActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$0(NutrientScannerActivity activity, Composer composer, int changed) {
        // If the low two change bits equal 2, no input changed; when the composer also permits
        // skipping, skipToGroupEnd reuses the previous output instead of recomposing this group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing happens only while a composition trace is running; this key is the same one
            // the root lambda in onCreate is registered under.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1652447317, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity.onCreate.<anonymous> (NutrientScannerActivity.kt:53)");
            }
            // Remembering the keyed lambda gives the theme an identical content lambda on each
            // recomposition, so the theme does not see a changed parameter.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-732875442, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0$0(activity, c, ch), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NutrientScannerActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-732875442, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity.onCreate.<anonymous>.<anonymous> (NutrientScannerActivity.kt:54)");
            }
            Intent intent = activity.getIntent();
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // The close callback is created on first composition, when the slot holds the empty
            // sentinel, or when a different activity instance is composing; every other pass
            // reuses the stored object.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionRunner(activity, 18);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClose = (Function0) remembered;
            boolean changedInstance1 = composer.changedInstance(activity);
            Object remembered1 = composer.rememberedValue();
            // The result callback follows the same remember rule, so the scanner keeps one
            // callback object for as long as the activity instance is unchanged.
            if (changedInstance1 || remembered1 == Composer.Companion.getEmpty()) {
                // This callback uses the captured activity, so the result always lands on the
                // activity that composed it; only the entries list is sent back.
                remembered1 = (Function2<List, String, Unit>) (entries, servingText) -> {
                    // The scanned entries go back as "scannedEntriesJson", as the pane does.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("scannedEntriesJson", CompatHelpers.serializeNutrients(entries)));
                    activity.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered1);
            }
            ScannerViews.NutrientScannerScreen(activity, intent, onClose, (Function2) remembered1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The compose view lookup depends on this layout having been inflated first.
        setContentView(R.layout.activity_nutrient_scanner);
        ((ComposeView) findViewById(ViewIds2.nutrientScannerComposeView))
                .setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1652447317, true, (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0(this, c, ch)));
    }
}
