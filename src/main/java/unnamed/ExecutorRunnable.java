/*
 * Gates a ContextRequest on the shared condition checker: when the check passes for the request's
 * context, target and options, a RequestRunnable is queued on the captured executor; otherwise the
 * checker's unsatisfied handler runs on the calling thread.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbs;

public final class ExecutorRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final zzhbs executor;

    public ExecutorRunnable(ContextRequest contextRequest, zzhbs zzhbsExecutor, int i) {
        this.$r8$classId = i;
        this.request = contextRequest;
        this.executor = zzhbsExecutor;
    }

    public final ContextRequest request;

    @Override // java.lang.Runnable
    public final void run() {
        // The two branches differ only in the id handed to RequestRunnable: 4 for id 0 and 3 for
        // any other id.
        switch (this.$r8$classId) {
            case 0:
                ServiceContainer serviceContainer = ServiceContainer.instance;
                // The check and the handler both read the single ServiceContainer instance, so
                // they see the same checker.
                if (serviceContainer.conditionChecker.isSatisfied(this.request.context, this.request.target, this.request.options)) {
                    this.executor.execute(new RequestRunnable(this.request, 4));
                    return;
                } else {
                    serviceContainer.conditionChecker.onUnsatisfied(this.request.context, this.request.target, this.request.options);
                    return;
                }
            default:
                ServiceContainer serviceContainer2 = ServiceContainer.instance;
                if (serviceContainer2.conditionChecker.isSatisfied(this.request.context, this.request.target, this.request.options)) {
                    this.executor.execute(new RequestRunnable(this.request, 3));
                    return;
                } else {
                    serviceContainer2.conditionChecker.onUnsatisfied(this.request.context, this.request.target, this.request.options);
                    return;
                }
        }
    }
}
