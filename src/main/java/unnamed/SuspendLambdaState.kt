/*
 * Implements by hand a suspend lambda taking a CoroutineScope, whose mode selects between
 * ScrollStepper.runScrollSteps and scrollStepper.awaitScrollJob. invoke builds a fresh instance
 * bound to the caller's continuation and starts it through invokeSuspend. label marks whether the
 * single suspension point has been passed, so a resume arrives with label 1 and only checks the
 * result. The suppression gives access to SuspendLambda, which the standard library marks
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Mode 0 runs the scroll steps, any other mode waits for the scroll job.
class SuspendLambdaState(val scrollStepper: ScrollStepper, completion: Continuation<Any?>?, val mode: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the body starts, 1 once the suspending call has been issued; any other value is
     * treated as an illegal state.
     */
    var label = 0

    /**
     * The scope argument is ignored, and any non-zero mode becomes 1 in the copy.
     */
    override fun create(value: kotlin.Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> = when (mode) {
        0 -> SuspendLambdaState(scrollStepper, completion as kotlin.coroutines.Continuation<kotlin.Any?>, 0)
        else -> SuspendLambdaState(scrollStepper, completion as kotlin.coroutines.Continuation<kotlin.Any?>, 1)
    }

    /**
     * Because each call works on a new instance, invoking never changes this instance's label.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): kotlin.Any?
         = (create(p1, p2) as SuspendLambdaState).invokeSuspend(kotlin.Unit)

    /**
     * Returns COROUTINE_SUSPENDED when the inner call suspends, otherwise Unit; the inner call's
     * own return value is discarded.
     */
    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        val COROUTINE_SUSPENDED: kotlin.Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var returned: kotlin.Any? = kotlin.Unit
        when (mode) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    } else {
                        // Resumed after suspension: a failed Result is rethrown here.
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // label is set before the call, so a later resume takes the label 1 branch
                    // instead of starting the steps again.
                    label = 1
                    if (ScrollStepper.runScrollSteps(scrollStepper, this) == COROUTINE_SUSPENDED) {
                        returned = COROUTINE_SUSPENDED
                    }
                }
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (scrollStepper.awaitScrollJob(this) == COROUTINE_SUSPENDED) {
                        returned = COROUTINE_SUSPENDED
                    }
                }
            }
        }
        return returned
    }
}
