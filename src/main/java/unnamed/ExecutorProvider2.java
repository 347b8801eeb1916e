/*
 * Declares an Executor and an Android Handler that every subclass must supply.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorProvider2 {

    public abstract Executor getCameraExecutor();

    public abstract Handler getSchedulerHandler();
}
