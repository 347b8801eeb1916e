/*
 * Suspend lambda with two variants that, when run, returns a state value built from a fixed
 * Boolean flag and the captured AchievementState's state: variant 0 uses true and every other
 * variant uses false. Each invoke builds a fresh instance through create and runs invokeSuspend on
 * it at once with Unit, so the body never suspends.
 */
package unnamed;

public final class BooleanFlagSuspendLambda extends SuspendLambda implements SuspendFunction2 {

    public final AchievementState achievementState;

    public final int variant;

    public BooleanFlagSuspendLambda(AchievementState achievementState, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.achievementState = achievementState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                return new BooleanFlagSuspendLambda(this.achievementState, continuation, 0);
            default:
                return new BooleanFlagSuspendLambda(this.achievementState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (variant) {
            case 0:
                return ((BooleanFlagSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((BooleanFlagSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        AchievementState achievementState = this.achievementState;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (variant) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any state is built.
                ResultKt.throwOnFailure(obj);
                return StateFactory.createState(CursorUtils.boxBoolean(true), achievementState.state);
            default:
                ResultKt.throwOnFailure(obj);
                return StateFactory.createState(CursorUtils.boxBoolean(false), achievementState.state);
        }
    }
}
