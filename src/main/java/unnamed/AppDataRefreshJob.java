/*
 * Holds two coroutine bodies for a water-tracking view model, and classId picks which one runs.
 * Body 0 returns the view model's app data wrapped by CupFunctions. Every other value resets
 * fields of the premium UI state, then launches three loading jobs in the view model scope. It
 * returns Unit without waiting for those jobs.
 */
package unnamed;

public final class AppDataRefreshJob extends SuspendLambda implements TwoArgFunction {
    /**
     * Branch selector: 0 returns app data, and any other value refreshes the premium state.
     */
    public final int classId;
    public final WaterMinderViewModel viewModel;

    public AppDataRefreshJob(WaterMinderViewModel waterMinderViewModel, Continuation2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = waterMinderViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.classId) {
            case 0:
                return new AppDataRefreshJob(this.viewModel, continuation, 0);
            default:
                return new AppDataRefreshJob(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = UnitSingleton.INSTANCE;
        LaunchScope launchScope = (LaunchScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (this.classId) {
            case 0:
                return ((AppDataRefreshJob) create(launchScope, continuation)).invokeSuspend(obj3);
            default:
                ((AppDataRefreshJob) create(launchScope, continuation)).invokeSuspend(obj3);
                return obj3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.classId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                ResultUtils.throwOnFailure(obj);
                return CupFunctions.wrapAppData(this.viewModel.getAppData());
            default:
                ResultUtils.throwOnFailure(obj);
                MutableValueHolder uiState = this.viewModel.uiState;
                // Replaces the state with a copy of the current value, passing zeros, nulls and
                // false for the listed parameters, before any loader starts.
                uiState.setValue(PremiumUiState.copy((PremiumUiState) uiState.getValue(), 0, 0, null, null, null, null, false, false, null, null, null, 4091));
                WaterMinderViewModel waterMinderViewModel = this.viewModel;
                // Each launch is fire-and-forget, so completion order is not tied to launch order.
                AppUtils2.launch(CacheUtils.getViewModelScope(waterMinderViewModel), null, null, new ProductLoader(waterMinderViewModel, null, 1), 3);
                WaterMinderViewModel waterMinderViewModel2 = this.viewModel;
                AppUtils2.launch(CacheUtils.getViewModelScope(waterMinderViewModel2), null, null, new ProductRefreshJob(false, waterMinderViewModel2, null, 1), 3);
                WaterMinderViewModel waterMinderViewModel3 = this.viewModel;
                AppUtils2.launch(CacheUtils.getViewModelScope(waterMinderViewModel3), null, null, new ProductLoader(waterMinderViewModel3, null, 0), 3);
                return UnitSingleton.INSTANCE;
        }
    }
}
