/*
 * Log source that exposes a log id and stats delivered asynchronously.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract interface LogSource extends LogSourceBase
{
    public abstract ListenableFuture getStats();
    
    @Override
    public abstract LogId getLogId();
}
