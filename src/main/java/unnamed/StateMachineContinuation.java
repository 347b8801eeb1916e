/*
 * Continuation for RetryWorker: on resume it stores the result, sets the high bit of label,
 * re-enters RetryWorker.runWork with its owner and itself, and returns whatever runWork returns.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
    public final RetryWorker owner;
    public int label;
    public Object result;
    public RetryWorker stateMachine;
    public CoroutineContextHolder pending;

    public StateMachineContinuation(RetryWorker retryWorker, Continuation3 completion) {
        super(completion);
        owner = retryWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return RetryWorker.runWork(owner, this);
    }
}
