/*
 * Continuation for TransitionDragHelper.awaitFrame. On resumption it stores the result, sets the
 * sign bit of state, and calls awaitFrame again, passing itself.
 */
package unnamed;

public final class SuspendContinuation9 extends m62 {
   public TransitionDragHelper savedHelper;
   public Object result;
   public int state;
   public final TransitionDragHelper owner;

   public SuspendContinuation9(TransitionDragHelper owner, m62 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.awaitFrame(this);
   }
}
