/*
 * Runs a suspend lambda as a hand-written state machine. The label field records where execution
 * resumes: 0 at the start, 1 after the load and 2 after the count. The saved and required fields
 * carry values across suspensions. Kind 0 calls RetryWorker.loadState and wraps the outcome in
 * LoadResult; if the load throws and required is true, it first fetches a count and reports a
 * FailedLoadState. Other kinds call owner.loadValue and build a ValueSnapshot, fetching the count
 * first when required. invoke goes through create, so each call starts on a fresh instance at
 * label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda taking a boolean flag.
 *
 * - kind 0: loads a [LoadState]; on failure it reports a [FailedLoadState], reading the count first when the flag is set
 * - other kinds: loads a value and, when the flag is set, reads the count
 *
 * Both return their outcome together with the data of the owner received as first param.
 */
class RetryLambda(
    val owner: RetryWorker,
    val attempt: Int,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {

    /**
     * Any value other than 0, 1 or 2 makes invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0
    /**
     * Written back before each suspension so the flag is still available after the resume.
     */
    var required: Boolean = false
    // Failure or loaded value kept across the count suspension
    var saved: Any? = null

    /**
     * Builds a fresh instance bound to the new completion. Any kind other than 0 becomes 1, which
     * selects the same else branch in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val required = value as Boolean
        return when (kind) {
            0 -> {
                val lambda = RetryLambda(owner, attempt, completion as Continuation<Any?>, 0)
                lambda.required = required
                lambda
            }
            else -> {
                val lambda = RetryLambda(owner, attempt, completion as Continuation<Any?>, 1)
                lambda.required = required
                lambda
            }
        }
    }

    override fun invoke(p1: Boolean, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RetryLambda).invokeSuspend(Result.success(Unit))

    /**
     * On a resume, result holds the value of the call that suspended, and getOrThrow rethrows if
     * that call failed.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Starts from the constructor's attempt and is replaced only when a count is fetched.
        var attempt = this.attempt
        return when (kind) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val step = label
                val required: Boolean
                var failure: Throwable? = null
                var state: LoadState? = null
                // Resuming after the count restores the failure from saved and uses the returned
                // count as the attempt.
                if (step == 2) {
                    required = this.required
                    failure = saved as Throwable
                    attempt = (result.getOrThrow() as Number).toInt()
                } else {
                    if (step == 0) {
                        // At the first step, result is only the Unit start signal and is checked
                        // just for an exception.
                        result.getOrThrow()
                        required = this.required
                    } else if (step == 1) {
                        required = this.required
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The catch receives both an exception thrown directly by loadState and one
                    // rethrown on resume through getOrThrow.
                    try {
                        val loaded = if (step == 0) {
                            this.required = required
                            label = 1
                            val pending = RetryWorker.loadState(owner, required, this)
                            if (pending === coroutineSuspended) return coroutineSuspended
                            pending
                        } else {
                            result.getOrThrow()
                        }
                        state = loaded as LoadState?
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Without required, a failure keeps the constructor's attempt instead of
                    // fetching a fresh count.
                    if (failure != null && required) {
                        val counter = RetryWorker.getCountSource(owner)
                        saved = failure
                        this.required = required
                        label = 2
                        val count = counter.count(this)
                        if (count === coroutineSuspended) return coroutineSuspended
                        attempt = (count as Number).toInt()
                    }
                }
                // A failure takes precedence over state: if loadState throws, required is true and
                // the count is 3, the result is LoadResult(FailedLoadState(e, 3), true).
                LoadResult(if (failure != null) FailedLoadState(failure, attempt) else state, required)
            }
            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val step = label
                var value: Any?
                if (step == 2) {
                    // Resuming after the count restores the value that was saved before
                    // suspending.
                    value = saved
                    attempt = (result.getOrThrow() as Number).toInt()
                } else {
                    val required: Boolean
                    if (step == 0) {
                        result.getOrThrow()
                        required = this.required
                        this.required = required
                        label = 1
                        // Unlike kind 0, this load is not wrapped in try, so its exception
                        // propagates out of the coroutine.
                        value = owner.loadValue(this)
                        if (value === coroutineSuspended) return coroutineSuspended
                    } else if (step == 1) {
                        required = this.required
                        value = result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // When required, the loaded value is kept in saved so the count can suspend
                    // without losing it.
                    if (required) {
                        val counter = RetryWorker.getCountSource(owner)
                        saved = value
                        label = 2
                        val count = counter.count(this)
                        if (count === coroutineSuspended) return coroutineSuspended
                        attempt = (count as Number).toInt()
                    }
                }
                // A null value produces a hash of 0.
                ValueSnapshot(value, value?.hashCode() ?: 0, attempt)
            }
        }
    }
}
