/*
 * Continuation that discards every result passed to resumeWith and reports
 * CoroutineContexts.INSTANCE as its context.
 */
package unnamed;

public final class EmptyContinuation implements Continuation2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    @Override
    public ConfigStore2 getContext() {
        return CoroutineContexts.INSTANCE;
    }
    @Override
    public final void resumeWith(Object obj) {
    }
}
