/*
 * Continuation for StateMachine.runStep that keeps the resumed result and the step state.
 */
package unnamed;

public final class StateMachineContinuation2 extends Continuation3 {
   public StateMachine cursor;
   public Object result;
   public int state;
   public final StateMachine owner;
   public int suspendMask;

   public StateMachineContinuation2(StateMachine owner, Continuation3 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of suspendMask, then hands this object back to runStep with its owner.
      this.suspendMask |= Integer.MIN_VALUE;
      return StateMachine.runStep(this.owner, this);
   }
}
