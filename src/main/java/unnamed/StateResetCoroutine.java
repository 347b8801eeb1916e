/*
 * Coroutine that, when run, asks the given OnboardingViewModel to request the paywall. create
 * binds a fresh instance to the same view model, and invoke runs it immediately and returns Unit.
 * Only the view model is carried between instances.
 */
package unnamed;

public final class StateResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;

    public StateResetCoroutine(OnboardingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is not kept; only the view model carries over to the new instance.
        return new StateResetCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StateResetCoroutine coroutine = (StateResetCoroutine) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the view model is touched.
        kotlin.ResultKt.throwOnFailure(result);
        OnboardingViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow<GoalProgressState> stateFlow = viewModel.uiState;
        // Only showPayWall is set (true): the onboarding screen opens the paywall when it turns true.
        viewModel.requestPayWall();
        return kotlin.Unit.INSTANCE;
    }
}
