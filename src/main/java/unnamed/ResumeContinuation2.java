/*
 * Continuation frame for TaggedHolder.fetchGoogleIdCredential. On resume it stores the result,
 * sets the sign bit of label, and calls that method again with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public ResumeContinuation2(TaggedHolder taggedHolder, Continuation3 continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaggedHolder.fetchGoogleIdCredential(this.owner, null, this);
    }
}
