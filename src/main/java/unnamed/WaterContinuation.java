/*
 * Resume frame for HealthConnectSyncManager.syncNutrients. It keeps the repository, the last
 * resume result, a state word and the request and water values, so a suspended sync can continue
 * from where it stopped.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

public final class WaterContinuation extends Continuation3 {
    public final HealthConnectSyncManager repository;

    public Object resumeResult;

    public int stateFlags;


    public RowOperation request;

    public Water water;


    public WaterContinuation(HealthConnectSyncManager repository, Continuation3 continuation3) {
        super(continuation3);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resumeResult = $result;
        // Setting the sign bit of stateFlags before re-entering syncNutrients, with this frame and
        // null arguments, follows the coroutine resume pattern: the callee is expected to see the
        // flag and continue from the state saved in this frame rather than start a new call.
        this.stateFlags |= Integer.MIN_VALUE;
        return HealthConnectSyncManager.syncNutrients(repository, null, null, WaterContinuation.this);
    }
}
