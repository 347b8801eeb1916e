package unnamed;

public final class SuspendStateMachine3 extends Continuation3 {
    public Object result;
    public int label;

    public SuspendStateMachine3(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value where the suspend function reads it back when it is entered
        // again with this continuation.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return Dispatchers.execute(null, this);
    }
}
