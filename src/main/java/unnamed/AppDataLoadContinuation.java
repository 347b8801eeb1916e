package unnamed;

/**
 * One class serves three coroutine bodies, chosen by mode. Each launch gets a fresh instance that
 * carries the same mode and state.
 */
public final class AppDataLoadContinuation extends BaseSuspendLambda implements BinaryFunction {
    public final int mode;
    public final HydrateButtonState state;

    public AppDataLoadContinuation(int v, CoroutineContinuation completion, HydrateButtonState hydrateButtonState) {
        super(2, completion);
        this.mode = v;
        this.state = hydrateButtonState;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        // Mode 2 and any unknown mode both fall to the default branch, which builds a mode 2
        // instance.
        switch (this.mode) {
            case 0:
                HydrateButtonState hydrateButtonState = this.state;
                CoroutineContinuation hydrateButtonState2 = new AppDataLoadContinuation(0, completion, hydrateButtonState);
                return hydrateButtonState2;
            case 1:
                HydrateButtonState hydrateButtonState3 = this.state;
                CoroutineContinuation hydrateButtonState4 = new AppDataLoadContinuation(1, completion, hydrateButtonState3);
                return hydrateButtonState4;
            default:
                HydrateButtonState hydrateButtonState5 = this.state;
                CoroutineContinuation hydrateButtonState6 = new AppDataLoadContinuation(2, completion, hydrateButtonState5);
                return hydrateButtonState6;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitResult unit = UnitResult.instance;
        LaunchScope scope = (LaunchScope) p1;
        CoroutineContinuation continuation = (CoroutineContinuation) p2;
        // Only mode 0 passes the body's result back. Modes 1 and 2 discard it and return unit.
        switch (this.mode) {
            case 0:
                return ((AppDataLoadContinuation) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                ((AppDataLoadContinuation) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((AppDataLoadContinuation) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitResult unit = UnitResult.instance;
        HydrateButtonState hydrateButtonState = this.state;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        switch (this.mode) {
            case 0:
                ResultChecks.checkResult(result);
                // Mode 0 loads cups from the state's app data and returns whatever loadCups
                // yields.
                return CupRepository.loadCups(hydrateButtonState.getAppData(), true);
            case 1:
                ResultChecks.checkResult(result);
                // Mode 1 starts three jobs in the view-model scope without waiting for them, so
                // their completion order is not fixed. Only the third runs on the IO dispatcher.
                AppUtils2.launch(CacheUtils.getViewModelScope(hydrateButtonState), null, null, new AppDataLoadContinuation(2, null, hydrateButtonState), 3);
                AppUtils2.launch(CacheUtils.getViewModelScope(hydrateButtonState), null, null, new HydrateButtonRefreshContinuation(hydrateButtonState, null, 0), 3);
                AppUtils2.launch(CacheUtils.getViewModelScope(hydrateButtonState), AppDispatchers.getIO(), null, new HydrateButtonIoContinuation(hydrateButtonState, null), 2);
                return unit;
            default:
                ResultChecks.checkResult(result);
                // Mode 2 refreshes the unit label from the profile settings repository.
                hydrateButtonState.unitLabel.setValue(ProfileSettingsRepository.Companion.getInstance().getUnitLabelForUser(-1));
                return unit;
        }
    }
}
