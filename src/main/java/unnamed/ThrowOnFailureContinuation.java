/*
 * Suspend block that checks the resumed value with throwOnFailure and then returns that value
 * unchanged.
 */
package unnamed;

public final class ThrowOnFailureContinuation
extends SuspendBlock {
    @Override
    public final Object invokeSuspend(Object object) {
        SerializedSize.throwOnFailure(object);
        return object;
    }

    public ThrowOnFailureContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
