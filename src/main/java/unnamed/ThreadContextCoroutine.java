/*
 * Runs a coroutine that saves and restores thread context around each resume. The constructor adds
 * ThreadContextKey when absent and, unless the continuation's context holds a v72 under
 * TYPE_DRINK_SYNC, records the context and saved value in a per-thread slot. afterResume restores
 * that record, installs the continuation's context, resumes, then undoes the installation unless
 * threadContextRestored reports otherwise.
 */
package unnamed;

public final class ThreadContextCoroutine extends CoroutineBase {
    /**
     * Becomes true on the first setThreadContext and is never reset; while it is false,
     * restoreThreadContext does nothing.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadContextHolder = new ThreadLocal();

    public ThreadContextCoroutine(ConfigStore2 context, Continuation2 continuation) {
        super(context.get(ThreadContextKey.INSTANCE) == null ? context.plus(ThreadContextKey.INSTANCE) : context, continuation);
        if (!(continuation.getContext().get(OtherDrinkSync.TYPE_DRINK_SYNC) instanceof v72)) {
            Object obj = AppUtils2.updateThreadContext2(context, null);
            AppUtils2.restoreThreadContext2(context, obj);
            setThreadContext(context, obj);
        }
    }

    @Override // unnamed.CoroutineBase
    public final void onCancellation() {
        restoreThreadContext();
    }

    public final boolean threadContextRestored() {
        // Reports false only when a pair was recorded and this thread's slot is already empty,
        // meaning the state was restored elsewhere; the slot is cleared either way.
        boolean z = this.threadLocalIsSet && this.threadContextHolder.get() == null;
        this.threadContextHolder.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            AnyPair anyPair = (AnyPair) this.threadContextHolder.get();
            if (anyPair != null) {
                AppUtils2.restoreThreadContext2((ConfigStore2) anyPair.first, anyPair.second);
            }
            this.threadContextHolder.remove();
        }
    }

    public final void setThreadContext(ConfigStore2 configStore2, Object obj) {
        this.threadLocalIsSet = true;
        this.threadContextHolder.set(new AnyPair(configStore2, obj));
    }

    @Override // unnamed.CoroutineBase
    public final void afterResume(Object obj) {
        restoreThreadContext();
        Object unwrap = ExpressionParser.unwrap(obj);
        Continuation2 continuation = this.continuation;
        ConfigStore2 context = continuation.getContext();
        Object obj2 = AppUtils2.updateThreadContext2(context, null);
        ThreadContextCoroutine oldValue = obj2 != AppUtils2.NO_THREAD_ELEMENTS ? UnsignedParsers.enterThreadContext(continuation, context, obj2) : null;
        try {
            continuation.resumeWith(unwrap);
        } finally {
            // Restores when no context was entered, or when this coroutine's slot still held its
            // pair.
            if (oldValue == null || oldValue.threadContextRestored()) {
                AppUtils2.restoreThreadContext2(context, obj2);
            }
        }
    }
}
