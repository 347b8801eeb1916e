/*
 * A hand-built coroutine state machine that forwards values into a flow collector. Calling invoke
 * makes a fresh instance through create, which stores the argument in emitted, and then runs
 * invokeSuspend from label 0. If emit suspends, the same instance is later resumed at label 1.
 * Mode 0 unwraps a channel result and answers whether the channel is still open, while other modes
 * pass the argument through and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that forwards values to [collector]. Mode 0 takes a [ChannelResult]: it emits a successful
 * value, rethrows the close cause if there is one and returns false once the channel is closed.
 * Other modes emit the argument as it is.
 */
class EmitSuspendLambda(
    val collector: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 means the emit has not been issued yet, and 1 means the next invokeSuspend is the
     * resumption after emit. Any other value ends in the illegal-state branch.
     */
    var label: Int = 0
    /**
     * Set by create to the raw argument. In mode 0 it is overwritten with the unwrapped holder so
     * the value survives a suspension.
     */
    var emitted: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies collector and mode into a new instance whose label starts at 0, so every invoke
        // gets its own state.
        val inst = EmitSuspendLambda(collector, completion as Continuation<Any?>, mode)
        inst.emitted = value
        return inst
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.mode) {
            0 -> (create(p1 as ChannelResult<*>, p2 as Continuation<*>) as EmitSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as EmitSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.mode) {
            0 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The holder is either the element itself or a Failed marker. Closed is a
                        // kind of Failed and is checked further down.
                        value = (emitted as ChannelResult<*>).holder
                        // Failed holders skip emit and fall straight through to the closed check.
                        if (value !is ChannelResult.Failed) {
                            emitted = value
                            // The label is set before emit so that a resumption lands in branch 1
                            // instead of emitting again.
                            label = 1
                            // Calls the suspending emit with this lambda as its continuation
                            if ((collector::emit as (Any?, Continuation<Any?>) -> Any?)(value, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        // The local value does not survive suspension, so it is restored from
                        // emitted.
                        value = emitted
                        result.throwOnFailure()
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // For example, Closed with a cause throws that cause, and Closed without a cause
                // returns false. A non-closed Failed returns true without emitting, and an element
                // is emitted and then returns true.
                if (value is ChannelResult.Closed) {
                    value.cause?.let { throw it }
                    return false
                }
                return true
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val it = emitted
                        label = 1
                        if ((collector::emit as (Any?, Continuation<Any?>) -> Any?)(it, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached both when emit finished without suspending and after a resumption at
                // label 1.
                return Unit
            }
        }
    }
}
