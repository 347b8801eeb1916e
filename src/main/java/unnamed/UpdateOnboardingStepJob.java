/*
 * Coroutine body that updates the onboarding UI state in a single step. It compares where the
 * current step and the name-input step sit in the view model's step list, and writes whether the
 * current step comes later into the state. Nothing in it suspends, so invoke runs it to completion
 * at once and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class UpdateOnboardingStepJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;

    public UpdateOnboardingStepJob(OnboardingViewModel onboardingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateOnboardingStepJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation before running; create ignores
        // the scope argument.
        UpdateOnboardingStepJob job = (UpdateOnboardingStepJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow flow = this.viewModel.uiState;
        GoalProgressState state = (GoalProgressState) flow.getValue();
        OnboardingStep3 currentStep = ((GoalProgressState) flow.getValue()).getCurrentSteps();
        List<OnboardingStep> step3s = this.viewModel.getOnboardingSteps();
        OnboardingStep3 step = OnboardingStep.InputNameStep.INSTANCE;
        OnboardingStep3 latestStep = ((GoalProgressState) flow.getValue()).getCurrentSteps();

        // indexOf gives -1 for a step not in the list; e.g. steps [A, InputName, C] with current C
        // give 2 > 1, true, and current A gives 0 > 1, false.
        int index = step3s.indexOf(step);
        int latestIndex = step3s.indexOf(latestStep);
        // Only the second copy argument changes; every other value comes from state, read once at
        // the start.
        flow.setValue(state.copy(state.getShowScreen(), latestIndex > index, state.getBottomViewHeight(), state.getTopViewHeight(), state.getCurrentSteps(), state.getName(), state.getBottomSheetState(), state.getTitleViewHeight(), state.getSelectedGender(), state.getSelectedActivityLevel(), state.getSelectedWeather(), state.getShouldShowGoalProgress(), state.getCalculateAnimationVisit(), state.isButtonEnabledForCalculateGoal(), state.getSelectedWeightUnit(), state.isWeightUnitChanged(), state.isWeightManualInput(), state.getSelectedWeight(), state.getWaterUnit(), state.getWaterGoalInUseOz(), state.isLoading(), state.getShowPayWall(), state.getHasFreeTrial(), state.getFreeTrialAnimationShown(), state.getShownComparisonScreen(), state.getWeightSyncTrigger(), state.getWeightUnitSyncTrigger(), state.isInitialSyncLoading(), state.isRestoring(), state.isPurchasing(), state.isAlreadySubscribed()));
        return Unit.INSTANCE;
    }
}
