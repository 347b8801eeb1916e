/*
 * Once run, copies a source future's value into a PendingResult and completes it, but only if the
 * pending value still points at this runnable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SetFutureRunnable implements Runnable {
  public final PendingResult target;
  public final ListenableFuture source;

  public SetFutureRunnable(PendingResult target, ListenableFuture source) {
    this.target = target;
    this.source = source;
  }

  @Override
  public final void run() {
    PendingResult pending = target;
    if (pending.value == this) {
      Object result = PendingResult.getFutureValue(source);
      // If the value changed since the check above, the compare-and-set fails and nothing is
      // completed.
      if (PendingResult.ATOMIC_HELPER.casValue(pending, this, result)) {
        PendingResult.complete(pending, false);
      }
    }
  }
}
