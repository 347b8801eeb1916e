/*
 * One Function2 class stands in for two composable lambdas. It picks the activity's content
 * function by variant and passes the composer and changed flags through.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity;

import kotlin.jvm.functions.Function2;

/**
 * The Fitbit screen's composable content: variant 0 is the screen inside the theme, any other
 * variant the themed root.
 */
public final class FitbitContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final FitbitActivity activity;

    public FitbitContentLambda(FitbitActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is the changed-flags Integer, unboxed here.
        int changedFlags = (Integer) changed;
        // Only 0 is tested, so any non-zero variant, not just 1, gets the outer content.
        switch (this.variant) {
            case 0:
                return FitbitActivity.invokeInnerContent(this.activity, (Composer) composer, changedFlags);
            default:
                return FitbitActivity.invokeOuterContent(this.activity, (Composer) composer, changedFlags);
        }
    }
}
