/*
 * Callback that maps one input object to a ListenableFuture result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureFunction {
    ListenableFuture apply(Object obj);
}
