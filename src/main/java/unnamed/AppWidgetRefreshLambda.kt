/*
 * Two suspend function objects drive the app widget. AppWidgetContentLambda runs
 * AppWidgetContentBlock with a context element built from a new AtomicReference and the producer
 * scope. AppWidgetRefreshLambda either sends UpdateRequest to the widget's running session or
 * enqueues a new AppWidgetSession.
 */
package unnamed

import android.content.Context

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.withContext

class AppWidgetContentLambda(
    private val repository: AppWidgetRepository,
    private val context: Context,
    private val widget: AppWidgetConfig,
) : suspend (ContentProducerScope) -> Unit {
    override suspend fun invoke(scope: ContentProducerScope) {
        // Each invoke creates its own reference, which starts empty, so calls share nothing
        // through it.
        val reference = AtomicReference<Any?>(null)
        withContext(
            ContentReferenceElement(reference, scope),
            AppWidgetContentBlock(repository, context, widget)
        )
    }
}

class AppWidgetRefreshLambda(
    private val context: Context,
    private val widget: AppWidgetConfig,
    private val repository: AppWidgetRepository,
) : suspend (SessionWorkerManager) -> Unit {
    override suspend fun invoke(manager: SessionWorkerManager) {
        manager.run {
            val id = widget.appWidgetId
            val key = id.toSessionKey()
            // The key comes from appWidgetId, so each widget has its own session. If that session
            // is already running, it is updated in place and no second one is started.
            if (context.isWorkRunning(key)) {
                (sessionWorkerManager[key] as AppWidgetSession).sendEvent(UpdateRequest)
            } else {
                context.enqueueSessionWork(
                    AppWidgetSession(repository, widget, null)
                )
            }
        }
    }
}
