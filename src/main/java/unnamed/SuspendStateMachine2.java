/*
 * Continuation for AppWidgetSession.runSession. Each resume stores the incoming result, sets the
 * top bit of label and re-enters runSession, passing itself along with the state kept in these
 * fields.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImplBase {
    public WidgetSessionState savedState;
    public Object result;
    public int label;
    public final AppWidgetSession session;

    public SuspendStateMachine2(AppWidgetSession session, ContinuationImplBase continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the session
        label |= 0x80000000;
        return session.runSession(this);
    }
}
