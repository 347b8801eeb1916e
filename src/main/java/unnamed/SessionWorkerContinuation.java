/*
 * Continuation for a suspending call in SessionWorker: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls worker.a again with itself so that the call resumes.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends Continuation3 {
  public int label;
  public Object result;
  public final SessionWorker worker;

  public SessionWorkerContinuation(SessionWorker sessionWorker, Continuation3 continuation3) {
    super(continuation3);
    this.worker = sessionWorker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.worker.a(this);
  }
}
