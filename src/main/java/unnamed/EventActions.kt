package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns an action that ignores the scope and only sends the bundle through the channel.
 */
fun sendBundleEvent(bundle: Bundle): suspend (EventScope, EventChannel) -> Unit = { _, channel ->
    channel.send(BundleEvent(bundle))
}

fun sendTextEvent(text: String): suspend (EventScope, EventChannel) -> Unit = { _, channel ->
    channel.send(TextEvent(text))
}

// Emits the first status that differs from the idle one, or the idle status if all are idle.
val emitFirstNonIdleStatus: suspend FlowCollector<Status>.(Array<Status>) -> Unit = { statuses ->
    emit(statuses.firstOrNull { it != IdleStatus } ?: IdleStatus)
}
