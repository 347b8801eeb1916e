/*
 * One suspend lambda class serves three unrelated bodies, chosen by kind. Kind 0 reports whether a
 * tracked state is set, and kind 1 logs a failure message for a remote-config fetch. Kind 2
 * reports whether a share command is anything other than START. invoke builds a fresh instance of
 * the same kind through create, which stores the first argument in result. It then runs
 * invokeSuspend, which finishes in a single step.
 */
package unnamed;

import android.util.Log;

public final class RemoteConfigFetchCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public Object result;
    public final int kind;

    public RemoteConfigFetchCoroutine(int i, int i2, Continuation2 continuation2) {
        super(i, continuation2);
        this.kind = i2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.kind) {
            case 0: {
                // Arity 2 matches the two-argument invoke, and the kind is copied so the new
                // instance runs the same body.
                RemoteConfigFetchCoroutine coroutine = new RemoteConfigFetchCoroutine(2, 0, continuation2);
                coroutine.result = obj;
                return coroutine;
            }
            case 1: {
                RemoteConfigFetchCoroutine coroutine = new RemoteConfigFetchCoroutine(2, 1, continuation2);
                coroutine.result = obj;
                return coroutine;
            }
            default: {
                RemoteConfigFetchCoroutine coroutine = new RemoteConfigFetchCoroutine(2, 2, continuation2);
                coroutine.result = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((RemoteConfigFetchCoroutine) create((TrackedState) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
            case 1:
                ((RemoteConfigFetchCoroutine) create((String) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
                return UnitSingleton.INSTANCE;
            default:
                return ((RemoteConfigFetchCoroutine) create((ShareCommand) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = true;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.kind) {
            case 0:
                // Rethrows a failure carried by the resumed value before any work is done.
                ResultChecks.throwOnFailure(obj);
                return !(((TrackedState) this.result) instanceof UnsetTrackedState);
            case 1:
                ResultChecks.throwOnFailure(obj);
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.result));
                return UnitSingleton.INSTANCE;
            default:
                ResultChecks.throwOnFailure(obj);
                // START yields false; any other command, including null, yields true.
                return ((ShareCommand) this.result) == ShareCommand.START ? false : z;
        }
    }
}
