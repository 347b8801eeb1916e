/*
 * Resumption state for a suspended emit: it saves the result, sets label's sign bit to mark a
 * resume, and calls the emitter's emit again with itself.
 */
package unnamed;

public final class EmitContinuation6 extends Continuation3 {
  public final FlowEmitter emitter;
  public int label;
  public Object result;

  public EmitContinuation6(FlowEmitter emitter, Continuation2 continuation) {
    super(continuation);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label = label | Integer.MIN_VALUE;
    return this.emitter.emit(null, this);
  }
}
