/*
 * Both public entry points wrap their work in launchGuarded and return its Job. The JvmName makes
 * the file compile to a class named WidgetAsync, so Java receivers call these functions as static
 * methods on it.
 */
@file:JvmName("WidgetAsync")

package unnamed

import android.content.BroadcastReceiver
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Background work of the RemoteViews widget receivers. Each call runs on the IO dispatcher while
 * the broadcast is kept open through [BroadcastReceiver.goAsync], and finishes the pending result
 * exactly once when the work ends, whether it succeeded or failed. A failure is printed and
 * otherwise ignored, so one broken update cannot crash the receiver.
 */
private fun launchGuarded(pendingResult: BroadcastReceiver.PendingResult?, work: suspend () -> Unit): Job {
    val finished = AtomicBoolean(false)
    return CoroutineScope(Dispatchers.IO).launch {
        try {
            work()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (finished.compareAndSet(false, true)) {
                // A null pendingResult skips finish.
                pendingResult?.finish()
            }
        }
    }
}

/**
 * Runs a widget update body (a one-argument coroutine such as WidgetUpdateLambda) in the
 * background.
 */
fun launchWidgetUpdate(pendingResult: BroadcastReceiver.PendingResult?, block: Function1<Continuation<Any?>, Any?>): Job =
    launchGuarded(pendingResult) {
        // The block gets the coroutine's continuation directly. If it returns COROUTINE_SUSPENDED,
        // the coroutine waits until the block resumes that continuation; otherwise its return
        // value is the result at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(continuation) }
    }

/** Logs the cup at [cupIndex] of the cup list, as a tap on a cup of the cup widget asks. */
fun launchCupLog(pendingResult: BroadcastReceiver.PendingResult?, application: WMApplication, cupIndex: Int): Job =
    launchGuarded(pendingResult) { application.logCupFromList(cupIndex) }
