/*
 * Queues work items on an unlimited channel and processes them one at a time, in arrival order,
 * while invoke runs. Subclasses supply start and handle.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class RunningWorkEntry(val key: String) {
    /**
     * With UNLIMITED capacity, send never suspends for lack of room.
     */
    val channel = Channel<Any?>(Channel.UNLIMITED)
    private val running = AtomicBoolean(true)

    abstract suspend fun start(context: Context, relayout: LayoutTreeNode)
    abstract suspend fun handle(context: Context, work: Any?)

    suspend fun send(work: Any?) {
        channel.send(work)
    }
    suspend operator fun invoke(context: Context, onWorkData: (Any?) -> Unit) {
        try {
            // onWorkData sees each item before handle runs. The loop ends when the channel is
            // closed or when an fo1 is thrown.
            for (work in channel) {
                onWorkData(work)
                handle(context, work)
            }
        } catch (throwable: fo1) {
            // stops receiving further work
        }

    }


}
