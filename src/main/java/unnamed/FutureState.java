/*
 * Exposes an operation's eventual result as a ListenableFuture alongside its observable state,
 * with two shared OperationState constants built from 1 and 0.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureState
{
    public static final OperationState FIRST_STATE = new OperationState(1);
    public static final OperationState SECOND_STATE = new OperationState(0);
    
    ListenableFuture getResult();
    
    ObservableState getState();
}
