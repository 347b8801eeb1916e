/*
 * Action that advances the onboarding pager. It does nothing until the progress value is exactly
 * 1.0; after that it gives haptic feedback and picks a path by the current step. On the name step,
 * an empty name raises an empty-name event instead of advancing. On the comparison step, an atomic
 * flag in the view model blocks overlapping advances, and the scroll runs either at once or
 * through an initial-sync check coroutine. Any other step launches a pager scroll job only when
 * the view model allows proceeding.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingPageAdvance implements Function0 {
    public final NewOnboardingActivity $activity;
    public final State $progressState;
    public final OnboardingViewModel $viewModel;
    public final PagerState $pagerState;
    public final CoroutineScope $scope;
    public final List $steps;
    public final State $uiState;
    public final View $view;

    public OnboardingPageAdvance(State state, View view, OnboardingViewModel onboardingViewModel, PagerState pagerState, List list, NewOnboardingActivity newOnboardingActivity, CoroutineScope coroutineScope, State state2) {
        this.$progressState = state;
        this.$view = view;
        this.$viewModel = onboardingViewModel;
        this.$pagerState = pagerState;
        this.$steps = list;
        this.$activity = newOnboardingActivity;
        this.$scope = coroutineScope;
        this.$uiState = state2;
    }

    @Override
    public final Object invoke() {
        // This is an exact float comparison, so a progress of 0.999 does nothing.
        if (((Number) this.$progressState.getValue()).floatValue() == 1.0f) {
            CustomTopBar.performHapticClick(this.$view);
            if (Intrinsics.areEqual(((GoalProgressState) this.$uiState.getValue()).getCurrentSteps(), OnboardingStep.InputNameStep.INSTANCE) && ((GoalProgressState) this.$uiState.getValue()).getName().length() == 0) {
                this.$viewModel.onEvent(EmptyNameEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(((GoalProgressState) this.$uiState.getValue()).getCurrentSteps(), OnboardingStep.ComparisonStep.INSTANCE)) {
                PagerScrollInvoker pagerScrollInvoker = new PagerScrollInvoker(this.$pagerState, this.$steps, this.$viewModel, this.$activity, this.$scope, 0);
                OnboardingViewModel onboardingViewModel = this.$viewModel;
                // Another advance is already in progress.
                if (!onboardingViewModel.advancing.compareAndSet(false, true)) {
                    return Unit.INSTANCE;
                }
                // When the feature is locked, the flag is cleared at once and the scroll runs
                // synchronously, so the next tap can advance again.
                if (AppPreferences.isFeatureLocked(null)) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    onboardingViewModel.advancing.set(false);
                    pagerScrollInvoker.invoke();
                    return Unit.INSTANCE;
                }
                // On this path the method does not clear the flag, so later taps on this step
                // return early until it is reset.
                AppUtils2.launch(CacheUtils.getViewModelScope(onboardingViewModel), null, null, (scope, continuation) -> InitialSyncCheckCoroutineKt.InitialSyncCheckCoroutine(onboardingViewModel, pagerScrollInvoker, (Continuation) continuation), 3);
                return Unit.INSTANCE;
            }
            // Steps other than the two above advance only when canProceed() is true, and the
            // scroll job runs in the passed-in scope rather than the view model's scope.
            if (this.$viewModel.canProceed()) {
                AppUtils2.launch(this.$scope, null, null, new PagerScrollJob(this.$pagerState, this.$steps, this.$viewModel, this.$activity, null, 0), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
