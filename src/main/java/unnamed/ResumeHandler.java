/*
 * Reacts to a value delivered for a cancellable continuation, with kind choosing how. Kinds 0 and
 * 3 cancel it with the given throwable. Kind 2 and every other kind resume it with a
 * FailureResult, but only while its state is still pending. Kind 1 passes the value to the
 * continuation's A method along with a new kind 0 handler for the same continuation.
 */
package unnamed;

public final class ResumeHandler extends ComposeLambdaBase implements Function1 {
    public final CancellableContinuation continuation;
    public final int kind;

    public ResumeHandler(CancellableContinuation continuation, int kind) {
        super(1);
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CancellableContinuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null cause before cancel runs.
                Throwable cause = (Throwable) obj;
                cause.getClass();
                continuation.cancel(cause);
                return unit;
            case 1:
                // The new handler wraps this same continuation, so it cancels this continuation
                // when later given a throwable.
                continuation.A(new ResumeHandler(continuation, 0), obj);
                return unit;
            case 2:
                Throwable cause2 = (Throwable) obj;
                cause2.getClass();
                Object state$kotlinx_coroutines_core = continuation.getState$kotlinx_coroutines_core();
                // Checking for a pending state keeps an already completed continuation from being
                // resumed again; any other state leaves it untouched.
                if (state$kotlinx_coroutines_core instanceof PendingState) {
                    continuation.resumeWith(new FailureResult(cause2));
                }
                return unit;
            case 3:
                Throwable it2 = (Throwable) obj;
                it2.getClass();
                continuation.cancel(it2);
                return unit;
            default:
                Throwable cause3 = (Throwable) obj;
                cause3.getClass();
                Object state$kotlinx_coroutines_core2 = continuation.getState$kotlinx_coroutines_core();
                if (state$kotlinx_coroutines_core2 instanceof PendingState) {
                    continuation.resumeWith(new FailureResult(cause3));
                }
                return unit;
        }
    }
}
