package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps a cancellable continuation and forwards nearly every call to it unchanged. The two resume
 * paths are the exception: they ignore the caller's cancellation handler, build their own callback
 * from the owning holder and this wrapper, and clear the holder's owner field through its shared
 * field updater. tryResume clears that field only when the delegate returns a token, which means
 * the resume was accepted. resume clears it unconditionally before resuming. Callers must pass
 * Unit as the resume value, because both paths cast to it.
 */
public final class ContinuationWrapper2 implements PendingCall, ItemChangeListener {
   public final CoroutineContextHolder owner;
   public final CancellableContinuation delegate;


   public ContinuationWrapper2(CoroutineContextHolder owner, CancellableContinuation delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final void onChanged(SegmentNode segment, int index) {
      this.delegate.onChanged(segment, index);
   }

   @Override
   public final AngleWrapper tryResume(Object value, Function3 onCancellation) {
      Unit unit = (Unit)value;
      CoroutineContextHolder holder;
      ResumeCancelCallback callback = new ResumeCancelCallback(holder = this.owner, this);
      AngleWrapper token;
      // A null token means the delegate did not accept the resume, so the owner is left in place.
      if((token = this.delegate.tryResumeImpl(unit, callback)) != null) {
         CoroutineContextHolder.getOwnerUpdater().set(holder, null);
      }

      return token;
   }

   @Override
   public final boolean cancel(Throwable cause) {
      return this.delegate.cancel(cause);
   }

   @Override
   public final void resume(Object value, Function3 onCancellation) {
      Unit unit = (Unit)value;
      AtomicReferenceFieldUpdater updater;
      CoroutineContextHolder holder = this.owner;
      (updater = CoroutineContextHolder.getOwnerUpdater()).set(holder, null);
      MultiActionCallback callback = new MultiActionCallback(holder, this);
      this.delegate.resumeWithCancellationHandler(callback, unit);
   }

   @Override
   public ConfigStore2 getContext() {
      return this.delegate.getContext();
   }

   @Override
   public final void invokeOnCancellation(Function1 handler) {
      this.delegate.invokeOnCancellation(handler);
   }

   @Override
   public final boolean isActive() {
      // The wrapper reports active only while the delegate's state is still a PendingState.
      return this.delegate.getState$kotlinx_coroutines_core() instanceof PendingState;
   }

   @Override
   public final void completeResume(Object token) {
      this.delegate.completeResume(token);
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}
