/*
 * Builds the widget's content in two stages. First, a produceState coroutine stores
 * session.d.getMinSize and sets ready. Then a channelFlow sends the closure from createContent,
 * and ForEachSize renders it with session.g and that size. IgnoreResult is composed until both
 * stages are done. SideEffect calls session.e.onComposed after each successful composition.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.channelFlow

/**
 * Lambda for providing Glance content based on the current widget state.
 */
class ProvideGlanceContent(
  private val session: AppWidgetSession,
  private val context: Context,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    val widgetSize = remember { mutableStateOf(DpSize.Zero) }
    val ready by produceState(initialValue = false) {
      widgetSize.value = session.d.getMinSize(context)
      value = true
    }
    if (ready) {
      // remember keeps the same flow across recompositions, so collectAsState doesn't restart it
      // and createContent runs once.
      val data by remember {
        channelFlow<@Composable () -> Unit> {
          send(session.d.createContent(context, session.e))
        }
      }.collectAsState(initial = null)
      val loadedClosure = data
      if (loadedClosure != null) {
        ForEachSize(session.g, widgetSize.value, loadedClosure)
      } else {
        IgnoreResult()
      }
    } else {
      IgnoreResult()
    }
    SideEffect { session.e.onComposed() }
  }
}
