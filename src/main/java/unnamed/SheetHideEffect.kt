/*
 * Depending on kind, hides a bottom sheet and then resets one of two view model flags, running as
 * a two-argument suspend block. invoke builds a fresh instance through create and starts
 * invokeSuspend. invokeSuspend is a resumable state machine: label records which suspension point
 * was reached, and each resume re-enters it with the result of the awaited call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the sheet, then clears a flag on the view model; kind 0 waits 100 ms first.
internal class SheetHideEffect(
  val sheetState: SheetState,
  val viewModel: ReminderMessageViewModel,
  completion: Continuation<Any?>?,
  val kind: Int,
) :
  SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit?>?, Any?> {
  /**
   * Resume point. It is 0 before the first step. Kind 0 uses 1 after the delay and 2 after the
   * hide; other kinds use 1 after the hide.
   */
  var label: Int = 0
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    SheetHideEffect(sheetState, viewModel, completion as Continuation<Any?>, kind)

  /**
   * Each call runs on a new instance with label 0, so this instance's state is not touched.
   */
  public override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>?): Any? =
    (create(p1, p2 as Continuation<*>) as SheetHideEffect).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val coroutine_suspended: Any = COROUTINE_SUSPENDED
    when (kind) {
      0,
       -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // Passing this as the continuation means a resumed delay calls invokeSuspend again
            // with label 1, which falls through to the hide step below.
            if (suspend { delay(100L) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
              return coroutine_suspended
            }
          }
          1         -> {
            result.throwOnFailure()
          }
          2         -> {
            result.throwOnFailure()
            viewModel.isBusy.value = false
            return Unit
          }
          else      -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before suspending so that a resume lands in branch 2, which only clears the busy
        // flag.
        label = 2
        if (suspend { sheetState.hide() }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
          return coroutine_suspended
        }
        // Reached only when hide finishes without suspending; the resumed path clears the same
        // flag in branch 2.
        viewModel.isBusy.value = false
        return Unit
      }
      1    -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (suspend { sheetState.hide() }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
              return coroutine_suspended
            }
          }
          1         -> {
            result.throwOnFailure()
          }
          else      -> error("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.isSaved.value = false
        return Unit
      }
      else -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (suspend { sheetState.hide() }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
              return coroutine_suspended
            }
          }
          1         -> {
            result.throwOnFailure()
          }
          else      -> error("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.isSaved.value = false
        return Unit
      }
    }
  }
}
