/*
 * A shared function-reference object for onLockProcessResult with three arguments. It returns the
 * receiver unless the result equals CupFunctions.NO_OWNER, in which case it reports an
 * already-locked error for the owner and returns null.
 */
package unnamed;

public final class MutexLockResultHandler extends FunctionReferenceImpl implements Function3 {
    public static final MutexLockResultHandler INSTANCE = new MutexLockResultHandler(3, CoroutineContextHolder.class, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object receiver, Object owner, Object result) {
        var mutex = (CoroutineContextHolder) receiver;
        // Any result other than NO_OWNER, including null, counts as success and yields the
        // receiver.
        if (!Intrinsics.areEqual(result, CupFunctions.NO_OWNER)) {
            return mutex;
        }
        ErrorMessages.reportAlreadyLocked(owner, "This mutex is already locked by the specified owner: ");
        return null;
    }

    public MutexLockResultHandler(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
