/*
 * Hosts the nutrient onboarding screen. onCreate inflates a layout whose ComposeView receives a
 * Compose tree, and that tree wraps the onboarding screen in the app's phone text theme. The inner
 * layer hands the screen the activity's intent, a close callback and a completion callback, and
 * keeps both callbacks with remember so recompositions reuse them. On completion, the activity it
 * is given gets RESULT_OK or RESULT_CANCELED and is finished, which is how the starting screen
 * learns the outcome.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding;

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
import unnamed.NutrientOnboardingViewsKt;
import unnamed.ViewIds2;
import android.app.Activity;
import unnamed.PhoneTheme;
import unnamed.ViewIds;

public final class NutrientOnboardingActivity extends PremiumActions {
    /**
     * Stability marker generated for Compose; it holds no app state.
     */
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Public static bridges that let code outside this class run the private composable bodies
     * with a given composer and change mask.
     */
    public static Unit invokeScreenContent(NutrientOnboardingActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, composer, changed);
    }

    public static Unit invokeThemedContent(NutrientOnboardingActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$0(NutrientOnboardingActivity activity, Composer composer, int changed) {
        // Compose passes change bits in changed. When the low two bits are 2, no input has
        // changed, and if the composer allows skipping, the whole group is skipped with
        // skipToGroupEnd instead of running again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace calls run only while a composition trace is active, so normal runs pay nothing
            // for them; the start key matches the key given to the root lambda in onCreate.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1983779786, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity.onCreate.<anonymous> (NutrientOnboardingActivity.kt:25)");
            }
            // The keyed, remembered lambda gives the theme the same lambda object across
            // recompositions instead of a new one each time.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1454260495, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0$0(activity, c, ch), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NutrientOnboardingActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1454260495, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity.onCreate.<anonymous>.<anonymous> (NutrientOnboardingActivity.kt:26)");
            }
            Intent intent = activity.getIntent();
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // A new close callback is built only on first composition, while the slot is still
            // empty, or when the activity instance differs from the one it was built for;
            // otherwise the stored object is reused.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionRunner(activity, 17);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClose = (Function0) remembered;
            boolean changedInstance1 = composer.changedInstance(activity);
            Object remembered1 = composer.rememberedValue();
            if (changedInstance1 || remembered1 == Composer.Companion.getEmpty()) {
                // The callback acts on the screen object it is passed, not on the captured
                // activity, so whichever PremiumActions the onboarding screen hands back is the
                // one that gets the result and is finished.
                remembered1 = (Function2<PremiumActions, Boolean, Unit>) (screen, completed) -> {
                    // The caller learns whether the onboarding was finished.
                    screen.setResult(completed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                    screen.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered1);
            }
            NutrientOnboardingViewsKt.NutrientOnboardingScreen(activity, intent, onClose, (Function2) remembered1, composer, 0);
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
        // The ComposeView can only be found after this layout is set, which is why the lookup
        // follows setContentView.
        setContentView(R.layout.activity_nutrient_onboarding);
        ((ComposeView) findViewById(ViewIds2.nutrientOnboardingComposeView))
                .setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1983779786, true, (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0(this, c, ch)));
    }
}
