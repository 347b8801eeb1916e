/*
 * Keeps the resume state for the owner's suspending getAllPermissions call.
 */
package unnamed;

import java.util.Set;

public final class StateContinuation2 extends Continuation3 {
    public Object result;
    public final HealthConnectPermissions owner;
    public int label;
    public Set pending;

    public StateContinuation2(HealthConnectPermissions healthConnectPermissions, Continuation3 continuation3) {
        super(continuation3);
        this.owner = healthConnectPermissions;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so getAllPermissions continues from
        // its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAllPermissions(null, this);
    }
}
