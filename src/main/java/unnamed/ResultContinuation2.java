/*
 * Holds resume state for a suspended provideGlance call: invokeSuspend stores the result, flags
 * the label and calls provideGlance again with this object so it can pick up where it stopped.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation3 {
    public Object result;
    public final CharacterCupGlanceWidget owner;
    public int label;

    public ResultContinuation2(CharacterCupGlanceWidget owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the call resumes rather than starts
        this.label |= Integer.MIN_VALUE;
        return this.owner.provideGlance(this);
    }
}
