/*
 * Wraps a call to Owner.process as a two-argument suspend lambda that works as a label-driven
 * state machine. invoke builds a fresh instance and starts it. If process suspends, a later resume
 * finishes it by returning Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class OwnerSuspendLambda(
    val owner: Owner,
    completion: Continuation2<Any>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<Any>): Continuation2<Any> {
        // Any variant other than 0 is copied as 1.
        return when (variant) {
            0 -> OwnerSuspendLambda(owner, completion, 0)
            else -> OwnerSuspendLambda(owner, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation2<Any>
        // Runs on a new copy, so this instance's label is never advanced.
        return (create(scope, completion) as OwnerSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The label moves to 1 before the call, so a resume after suspension enters the
                // second branch instead of calling process again.
                label = 1
                // Suspend here if Owner.process suspended
                if (Owner.process(owner, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
