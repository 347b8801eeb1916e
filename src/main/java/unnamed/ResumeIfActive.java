/*
 * No-argument callback that resumes a stored CancellableContinuation with Unit and then returns
 * Unit. Both kind branches behave the same way, so the kind value does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeIfActive implements Function0 {
    public final int kind;
    public final CancellableContinuation continuation;

    public ResumeIfActive(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CancellableContinuation continuation = this.continuation;
        Unit unitSingleton = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The isActive check skips a continuation that has already been resumed or
                // cancelled; resuming an already resumed one a second time would throw
                // IllegalStateException.
                if (continuation.isActive()) {
                    continuation.resumeWith(unitSingleton);
                }
                return unitSingleton;
            default:
                if (continuation.isActive()) {
                    continuation.resumeWith(unitSingleton);
                }
                return unitSingleton;
        }
    }
}
