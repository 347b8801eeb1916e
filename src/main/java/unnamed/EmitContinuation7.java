/*
 * Continuation for the collector's emit: on resume it saves the result and calls emit again with a
 * null value and itself, so emit continues from its stored label.
 */
package unnamed;

public final class EmitContinuation7 extends Continuation3 {
   public Object result;
   public int label;
   public final IndexedFlowCollector flow;

   public EmitContinuation7(IndexedFlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
