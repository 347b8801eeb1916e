/*
 * Continuation used to resume NutrientTrackingHelper.hasHealthDataPermission: on resume it stores
 * the result and calls that method again, passing itself.
 */
package unnamed;

public final class ContinuationStateMachine extends Continuation3 {

    public int label;
    public Object result;
    public final NutrientTrackingHelper owner;

    public ContinuationStateMachine(NutrientTrackingHelper owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so the re-entered method can tell it is resuming this
        // continuation rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasHealthDataPermission(null, this);
    }
}
