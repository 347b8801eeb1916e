/*
 * Continuation for HealthPermissionsViewModel.updatePermissionStates: on resume it stores the
 * result, sets the sign bit of label and calls that method again with itself, so the method can
 * continue from where it suspended.
 */
package unnamed;

public final class DelegatedContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final HealthPermissionsViewModel outer;

    public DelegatedContinuation(HealthPermissionsViewModel healthPermissionsViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.outer = healthPermissionsViewModel;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering
        this.label |= Integer.MIN_VALUE;
        return HealthPermissionsViewModel.updatePermissionStates(this.outer, this);
    }
}
