package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the app's hand-written coroutine bodies (R8 had merged them into state machines that
 * extended the stdlib's internal suspend-lambda class). A body is a [Continuation]: it runs its
 * current step in [invokeSuspend] and, once a step completes without suspending, hands the
 * outcome to the continuation that started it. Used as the block of `launch` or `async`, an
 * instance is a two-argument function (scope, continuation), which is how suspending blocks are
 * called.
 *
 * The file used to hold two lambda values over types that exist nowhere in the app
 * (ValueSource, TaskHandler) and that nothing called; they are gone.
 */
abstract class ContinuationLambda(val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion!!.context

    /** A fresh body for one run, bound to [completion]. */
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Any?>

    /**
     * Runs the body from its current label. [result] is the value the last suspension resumed
     * with, or a [CoroutineResults.Failure] when it failed.
     */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.fold({ it }, { CoroutineResults.Failure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }
}

object CoroutineResults {
    /** A failed resumption as [ContinuationLambda.invokeSuspend] receives it. */
    class Failure(@JvmField val exception: Throwable)

    /** Throws the failure a body was resumed with; a plain value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
