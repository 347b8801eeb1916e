package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResumeIfActive implements Function0 {
    public final int kind;
    public final ResumableContinuation continuation;

    public ResumeIfActive(ResumableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ResumableContinuation continuation = this.continuation;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        // Both branches behave the same way. They resume with Unit only while the continuation is
        // still pending, and return Unit either way.
        switch (kind) {
            case 0:
                // A continuation that has left the pending state is not resumed again.
                if (continuation.getState$kotlinx_coroutines_core() instanceof PendingState) {
                    continuation.resumeWith(unitSingleton);
                }
                return unitSingleton;
            default:
                if (continuation.getState$kotlinx_coroutines_core() instanceof PendingState) {
                    continuation.resumeWith(unitSingleton);
                }
                return unitSingleton;
        }
    }
}
