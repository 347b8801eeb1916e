package unnamed;

public final class StateResetCoroutine extends jaa implements SuspendFunction2 {
    public final OnboardingViewModel viewModel;

    public StateResetCoroutine(OnboardingViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new StateResetCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StateResetCoroutine coroutine = (StateResetCoroutine) create((e82) scope, (Continuation2) completion);
        vxa unit = vxa.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        xq2.W(result);
        OnboardingViewModel viewModel = this.viewModel;
        ay6 stateFlow = viewModel.uiState;
        // Only the second-to-last flag is passed as true. The final mask decides which arguments
        // replace current fields and which keep their current values, so change it together with
        // any argument.
        stateFlow.setValue(GoalProgressState.copy((GoalProgressState) stateFlow.getValue(), false, 0, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0d, null, 0.0d, false, true, false, 31457279));
        return vxa.a;
    }
}
