package unnamed;

/**
 * Suspend block that writes value into owner. Mode 0 always writes caffeineState; any other mode
 * writes hydrationImpactState.
 */
public final class DoubleSetterLambda extends SuspendLambda implements Function2 {
    public final double       value;
    public final ProfileViewModel owner;

    public final int mode;

    public DoubleSetterLambda(ProfileViewModel setter, double value, Continuation2 continuation2, int mode) {
        super(2, continuation2);
        this.mode = mode;
        this.owner = setter;
        this.value = value;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Every nonzero mode collapses to 1, which behaves the same.
        switch (this.mode) {
            case 0:
                return new DoubleSetterLambda(this.owner, this.value, continuation2, 0);
            default:
                return new DoubleSetterLambda(this.owner, this.value, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Builds a fresh copy per call and runs it to completion without suspending.
                return ((DoubleSetterLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
            default:
                return ((DoubleSetterLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                // A failed result is rethrown before any write happens.
                ResultUtils.throwOnFailure(obj);
                this.owner.caffeineState.setDoubleValue(this.value);
                return UnitSingleton.INSTANCE;
            default:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultUtils.throwOnFailure(obj);
                // Exact double comparison skips equal values. A NaN value never compares equal, so
                // it is always written.
                if (this.owner.getHydrationImpact() != this.value) {
                    this.owner.hydrationImpactState.setDoubleValue(this.value);
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
