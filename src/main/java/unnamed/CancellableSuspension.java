/*
 * Settles the race between a coroutine suspending and being resumed through one volatile int
 * changed by compare-and-set: 0 means undecided, 1 suspended, 2 resumed. The suspending side calls
 * getResult and the resuming side calls resumeWith; each tries to move the value away from 0, and
 * whichever succeeds first decides. If resume wins, getResult returns the result at once without
 * suspending. If suspend wins, resumeWith dispatches the result to the intercepted delegate. A
 * second call on the same side reaches throwIllegalState.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableSuspension extends CancellableBase {
    /**
     * The updater finds the field by reflection, so this string must match the volatile field's
     * name exactly.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableSuspension.class, "_decision$volatile");
    private volatile int _decision$volatile;

    private final int getDecision() {
        return this._decision$volatile;
    }

    public final Object getResult$kotlinx_coroutines_core() {
        try {
            AtomicIntegerFieldUpdater updater = getDecisionUpdater();
            // A failed swap means the other side changed the value, so the loop re-reads it and
            // handles the new value.
            do {
                int i = updater.get(this);
                if (i != 0) {
                    // Resume already ran, so the stored state is returned directly, or its cause
                    // is thrown when it is an AbstractResumeState.
                    if (i == 2) {
                        Object state = StateUnboxer.unbox(getState$kotlinx_coroutines_core());
                        if (state instanceof AbstractResumeState) {
                            throw ((AbstractResumeState) state).cause;
                        }
                        return state;
                    }
                    // A value of 1 means getResult already suspended once.
                    MultiHandler.throwIllegalState("Already suspended");
                    return null;
                }
            } while (!getDecisionUpdater().compareAndSet(this, 0, 1));
            // Winning the swap from 0 to 1 returns the suspension marker; a later resumeWith then
            // reads 1 and dispatches.
            return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resume(Object obj) {
        resumeWith(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        AtomicIntegerFieldUpdater updater = getDecisionUpdater();
        do {
            int i = updater.get(this);
            if (i != 0) {
                // Suspension was already decided, so the result goes through cancellable dispatch
                // on the intercepted delegate.
                if (i == 1) {
                    TaskExecutor2.resumeCancellable(CoroutineIntrinsics.intercepted(this.delegate), ExpressionParser.recoverResult(obj));
                    return;
                }
                // A value of 2 means this continuation was already resumed.
                MultiHandler.throwIllegalState("Already resumed");
                return;
            }
        } while (!getDecisionUpdater().compareAndSet(this, 0, 2));
    }

    private final void setDecision(int i) {
        this._decision$volatile = i;
    }

    private static final AtomicIntegerFieldUpdater getDecisionUpdater() {
        return decisionUpdater;
    }

    public CancellableSuspension(ConfigStore2 configStore2, Continuation2 continuation2) {
        super(configStore2, continuation2);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased type lets any throwable, checked ones included, pass
        // without being declared.
        throw (T) thrown;
    }
}
