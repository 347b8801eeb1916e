/*
 * Suspend helpers used in different flows, with no state shared between them. runSession runs
 * startSession inside a child scope and then cancels any job it recorded. trackConstraints merges
 * the constraint flows of the controllers that apply to a work spec and reports each change.
 * runWork may first update the foreground on the main thread, then starts the worker and suspends
 * until its result arrives. playGoalTextAnimation and purchaseYearlyOffer hand off to an animator
 * or to the purchase flow.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity
import com.google.common.util.concurrent.ListenableFuture
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.runSession(
    block: suspend CoroutineScope.() -> Any?,
    target: SessionTarget
): Any? {
    // Inside coroutineScope, this refers to the inner scope, so the caller's scope is captured
    // here and passed on separately.
    val outerScope = this
    // startSession can store the job it starts here; the reference is read only after
    // coroutineScope has returned.
    val sessionJob = AtomicReference<Job?>(null)
    val result = coroutineScope {
        startSession(block, target, outerScope, sessionJob)
    }
    // the job started for the session must not outlive it
    sessionJob.get()?.cancel(null)
    return result
}

suspend fun playGoalTextAnimation(
    state: GoalTextAnimationState,
    goalTextState: GoalTextState,
    animator: GoalTextAnimator
) {
    // When the animation is off or skipped, the function returns at once, with no delay.
    if (!state.showGoalTextAnimation || goalTextState.skipAnimation) {
        return
    }
    // If the coroutine is cancelled during this wait, the animator never starts.
    delay(state.textAnimationDuration)
    animator.start()
}

suspend fun trackConstraints(
    tracker: ConstraintsTracker,
    workSpec: WorkSpecModel,
    listener: ConstraintsListener
) {
    // Only controllers that report a constraint for this work spec add a flow.
    val flows = tracker.controllers
        .filter { it.hasConstraint(workSpec) }
        .map { it.track(workSpec.constraints) }
    // distinctUntilChanged lets the listener see only changes in the combined state; collect
    // suspends until the flow ends or is cancelled.
    CombinedConstraintFlow(flows.toList().toTypedArray(), 3)
        .distinctUntilChanged()
        .collect(ConstraintStateCollector(5, listener, workSpec))
}

suspend fun runWork(
    runner: WorkerRunner,
    worker: WorkerTask,
    foregroundNotifier: ForegroundNotifier
): Any? {
    val context: Context = runner.context
    val workSpec = runner.workSpec
    val taskScheduler = runner.taskExecutor
    // before API 31 this work is prepared on the main thread first
    if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
        // Requires the task executor to be a MainThreadTaskExecutor; any other type makes this
        // cast throw.
        val mainThreadExecutor: Executor = (taskScheduler as MainThreadTaskExecutor).mainThreadExecutor
        withContext(mainThreadExecutor.asCoroutineDispatcher()) {
            updateForeground(worker, workSpec, foregroundNotifier, context)
        }
    }
    WorkLogger.get().debug(RUNNER_TAG, "Starting work for " + runner.workSpec.workerClassName)
    // startWork returns a future, and awaitStartedWork suspends on it to produce this function's
    // result.
    val future: ListenableFuture<*> = worker.startWork()
    return awaitStartedWork(future, worker)
}

suspend fun purchaseYearlyOffer(
    activity: NewYearlyOfferActivity,
    offerPackage: Package,
    offerState: YearlyOfferState
) {
    val product: StoreProduct = offerPackage.product
    // The purchase is labelled "YearlyOffer"; one callback updates offerState and two act on the
    // activity.
    purchaseProduct(
        activity,
        product,
        "YearlyOffer",
        OfferStateCallback(offerState, 2),
        OfferActivityCallback(activity, 1),
        OfferActivityCallback(activity, 2)
    )
}
