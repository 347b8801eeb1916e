/*
 * A continuation that stores the value it is resumed with in result and reports
 * CoroutineContexts.emptyContext as its context.
 */
package unnamed;

public final class SuspendResultHolder implements Continuation2 {
    @Override
    public ConfigStore2 getContext() {
        return CoroutineContexts.emptyContext;
    }

    public Continuation2 caller;

    public Object result;

    public BoxContent frame;

    @Override
    public final void resumeWith(Object param) {
        // Dropping caller on resume leaves result as the only state kept.
        this.caller = null;
        this.result = param;
    }
}
