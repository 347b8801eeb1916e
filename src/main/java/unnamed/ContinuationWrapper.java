/*
 * Holds the resume state for StreamLoader.load: a label, the last result and a tag, with resuming
 * routed back into load.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation3
{
    public final StreamLoader owner;
    public String tag;
    public Object result;
    public int label;
    
    public ContinuationWrapper(final StreamLoader owner, final Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then calls load with null
        // arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
