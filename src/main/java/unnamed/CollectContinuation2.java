/*
 * Continuation that stores a resumed result and re-enters the owning flow's collect.
 */
package unnamed;

public final class CollectContinuation2 extends Continuation3 {
   public PendingState pendingState;
   public Object result;
   public int stateBits;
   public final SwitchingFlow flow;

   public CollectContinuation2(SwitchingFlow flow, Continuation2 continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit in stateBits before re-entering collect with a null first argument.
      this.stateBits |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
