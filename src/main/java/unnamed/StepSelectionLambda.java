/*
 * Coroutine body that stores the gender chosen at an onboarding index into the view model's state.
 * create builds a fresh instance for each continuation, and invoke runs that instance at once,
 * discards the invokeSuspend result and returns Unit, because the body has no suspension points.
 */
package unnamed;

public final class StepSelectionLambda extends jaa implements SuspendFunction2 {
    public final int $index;
    public final OnboardingViewModel $viewModel;

    public StepSelectionLambda(int i, Continuation2 continuation2, OnboardingViewModel onboardingViewModel) {
        super(2, continuation2);
        this.$index = i;
        this.$viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new StepSelectionLambda(this.$index, continuation, this.$viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StepSelectionLambda) create((e82) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
        return UnitSingleton.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        xq2.W(obj);
        Gender.Companion.getClass();
        // Converts the selected index into a Gender through GenderLookup.
        Gender gender = GenderLookup.fromIndex(this.$index);
        ay6 stateFlow = this.$viewModel.state;
        GoalProgressState goalProgressState = (GoalProgressState) stateFlow.getValue();
        // Reads the current state and writes back a copy that has the new gender.
        stateFlow.setValue(GoalProgressState.copy(goalProgressState, false, 0, 0, null, null, null, 0, gender, null, null, false, 0, false, null, false, false, 0.0d, null, 0.0d, false, false, false, 33554175));
        return UnitSingleton.INSTANCE;
    }
}
