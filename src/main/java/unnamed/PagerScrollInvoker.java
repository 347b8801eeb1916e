/*
 * A no-argument callback for the onboarding pager. When the view model's canScroll allows it, it
 * launches a PagerScrollJob on the captured coroutine scope, carrying the pager state, item list,
 * view model and activity. It then returns Unit. Both values of kind lead to the same launch, so
 * kind changes nothing about the job started.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class PagerScrollInvoker implements Function0 {

    public final int kind;

    public final PagerState pagerState;

    public final List items;

    public final OnboardingViewModel scrollState;

    public final NewOnboardingActivity activity;

    public final CoroutineScope scope;

    /**
     * kind comes last, after the captured values, and only selects a switch branch in invoke.
     */
    public PagerScrollInvoker(PagerState pagerState, List items, OnboardingViewModel scrollState, NewOnboardingActivity activity,
                              CoroutineScope scope, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.items = items;
        this.scrollState = scrollState;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // These getClass calls throw NullPointerException right away if a captured
                // reference is null, before anything is launched.
                this.pagerState.getClass();
                this.items.getClass();
                this.scope.getClass();
                OnboardingViewModel onboardingViewModel = this.scrollState;
                // Only the view model decides whether a scroll starts. Each call that passes this
                // check launches a new job, so repeated calls start repeated jobs.
                if (onboardingViewModel.canScroll()) {
                    AppUtils2.launch(this.scope, null, null, new PagerScrollJob(this.pagerState, this.items, onboardingViewModel, this.activity, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                com.ralvotia.waterminder.common.util.WaterUtils waterUtils = com.ralvotia.waterminder.common.util.WaterUtils.instance;
                this.pagerState.getClass();
                this.items.getClass();
                this.scope.getClass();
                OnboardingViewModel launchScreen = this.scrollState;
                if (launchScreen.canScroll()) {
                    AppUtils2.launch(this.scope, null, null, new PagerScrollJob(this.pagerState, this.items, launchScreen, activity, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
