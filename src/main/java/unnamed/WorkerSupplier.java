/*
 * Wraps a Worker as a Function0: kind 0 runs doWork and returns its result, and any other kind
 * returns getForegroundInfo, both on the thread that invokes it.
 */
package unnamed;

import androidx.work.Worker;

import kotlin.jvm.functions.Function0;

public final class WorkerSupplier implements Function0 {
    public final int classId;
    public final Worker worker;

    public WorkerSupplier( Worker worker, int i ) {
        this.classId = i;
        this.worker = worker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Worker worker = this.worker;
        switch ( i ) {
            case 0:
                return worker.doWork();
            default:
                return worker.getForegroundInfo();
        }
    }
}
