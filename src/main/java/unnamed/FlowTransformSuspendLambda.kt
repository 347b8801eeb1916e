/*
 * Extension helpers for a FlowCollector that pass incoming values through a suspending function
 * and emit the result, or log a failure and emit a fallback SessionData instead.
 */
package unnamed

import android.util.Log
import com.google.firebase.sessions.SessionData
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitTransformed(
    value: Any?,
    function: suspend (Any?) -> Any?
) {
    emit(function(value))
}

internal suspend inline fun FlowCollector<Any?>.emitCombined(
    args0: Array<out Any?>,
    function: suspend (Any?, Any?) -> Any?
) {
    // Only the first two elements of args0 reach function, so an array with fewer than two
    // elements throws and any extra elements are ignored.
    emit(function(args0[0], args0[1]))
}

// Emits a fallback session when the session datastore fails to initialize
internal suspend inline fun FlowCollector<Any?>.emitFallbackSession(
    it: Throwable,
    sessionDatastore: to9
) {

    val crc = SessionData(sessionDatastore.b.a(null), null, null)
    Log.d("FirebaseSessions", "Init session datastore failed with exception message: ${it.message}. Emit fallback session ${crc.sessionDetails.sessionId}")
    emit(crc)
}
