/*
 * Wraps one of two composable entry points of the advanced settings activity as a two-argument
 * function, so a Composer and its changed-flags integer can be handed to either the screen content
 * or the top bar.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.advanced.AdvancedActivity;

public final class AdvancedScreenLambda implements SuspendFunction2 {
    public final AdvancedViewState state;
    /**
     * Selects the target: 0 calls the content, and any other value calls the top bar.
     */
    public final int kind;
    public final AdvancedActivity activity;

    public AdvancedScreenLambda(AdvancedActivity activity, AdvancedViewState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AdvancedActivity.advancedScreenContent(this.activity, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AdvancedActivity.advancedScreenTopBar(this.activity, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
