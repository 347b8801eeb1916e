/*
 * Composable content that picks the title and description for the daily-goal text view and passes
 * them, with the application, to YourDailyGoalTextView. When the boolean is true, both texts come
 * from the CalculateGoalStep onboarding step; otherwise both are read as string resources.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class YourDailyGoalContent implements Function4 {
    public final WMApplication $application;

    public YourDailyGoalContent(WMApplication wMApplication) {
        this.$application = wMApplication;
    }

    @Override // unnamed.LazyItemContent2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the generic arguments and always returns Unit, since the lambda produces no
        // result of its own.
        invoke((AnimatedContentScope) obj, ((Boolean) obj2).booleanValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope animatedContentScope, boolean z, Composer composer, int i) {
        String wmStringResource;
        // Trace start and end are guarded by the same check, so they pair up unless tracing is
        // switched on or off during the call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2080437800, i, -1, "com.ralvotia.waterminder.screen.newTutorial.subViews.onboarding.calculateGoal.CalculateGoalScreenView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalculateGoalPageView.kt:121)");
        }
        OnboardingStep3 onboardingStep3 = OnboardingStep.CalculateGoalStep.INSTANCE;
        if (z) {
            // Each branch opens its own replace group with a distinct key, so the composer keeps
            // the two branches apart; the true branch reads a plain property and needs nothing
            // inside its group.
            composer.startReplaceGroup(-2140925409);
            composer.endReplaceGroup();
            wmStringResource = onboardingStep3.getTitle();
        } else {
            composer.startReplaceGroup(-2140923036);
            // stringResource is itself composable and takes the composer, so it is called inside
            // the open group.
            wmStringResource = StringResources_androidKt.stringResource(StringResourceIds.str_your_daily_goal, composer, 0);
            composer.endReplaceGroup();
        }
        String wmStringResource2;
        if (z) {
            composer.startReplaceGroup(-2140917442);
            composer.endReplaceGroup();
            wmStringResource2 = onboardingStep3.getDescription();
        } else {
            composer.startReplaceGroup(-2140914987);
            wmStringResource2 = StringResources_androidKt.stringResource(StringResourceIds.str_you_can_tap_the_value_and_setup_your_own_manual_daily_goal, composer, 0);
            composer.endReplaceGroup();
        }
        // The final 0 is the change mask passed on to the callee.
        OnboardingTitleViewKt.YourDailyGoalTextView(this.$application, wmStringResource, wmStringResource2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
