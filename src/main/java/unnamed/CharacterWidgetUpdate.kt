/*
 * Builds one character widget's RemoteViews in a coroutine. It picks the layout by the
 * transparent-background setting, draws the filled character, wires the tap by purchase and
 * tutorial state, and hands the result to AppWidgetManager. launch runs the same steps on the IO
 * dispatcher in a scope of its own, so only the returned Job can cancel it.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.widget.character.CharacterWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Builds the character widget for one widget id: the character filled with today's intake, the
 * lock overlay when widgets are not purchased, and the tap action, then pushes it to the home
 * screen.
 */
class CharacterWidgetUpdate(
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val context: Context,
    private val widget: CharacterWidget,
    private val application: WMApplication
) {
    /** Runs the update on the IO dispatcher. */
    fun launch(): Job = CoroutineScope(Dispatchers.IO).launch { invoke() }

    suspend operator fun invoke() {
        // The setting is read fresh on every update, so switching the background takes effect on
        // the next one.
        val transparent = AppPreferences.getPreferences().getBoolean("transparent_background", false)
        val views = RemoteViews(
            context.packageName,
            if (transparent) R.layout.character_widget_layout_transparent else R.layout.character_widget_layout
        )
        // The character is drawn from today's coloured progress models before any click handling,
        // so it shows even while the tutorial runs.
        CharacterWidget.drawCharacterImage(application, views, context, ColoredProgressProvider.loadColoredProgressModels())

        // isFeatureLocked answers true when the widgets are paid for.
        val hasAccess = AppPreferences.isFeatureLocked(ProductId.WIDGETS)
        // While the tutorial runs the widget has no tap action.
        if (!AppPreferences.isTutorialInProgress()) {
            if (hasAccess) {
                // With access the whole widget opens the app.
                val intent = Intent(context, MainActivity::class.java)
                // The tap starts the activity in a new, cleared task, so it opens fresh rather
                // than on top of an older stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Using appWidgetId as the request code gives each widget its own PendingIntent.
                // FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE keeps others
                // from altering the intent.
                views.setOnClickPendingIntent(
                    ViewIds2.linearLayout1,
                    PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            } else {
                // Without it only the lock overlay is tappable, and it opens the app from the widget.
                val intent = Intent(context, MainActivity::class.java)
                // Tells MainActivity that the user came in through the locked widget.
                intent.putExtra("isInAppFromWidget", true)
                views.setOnClickPendingIntent(
                    ViewIds2.frame_lock,
                    PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
        }
        // The overlay's visibility is set even during the tutorial, so a widget without access
        // always shows the lock.
        views.setViewVisibility(ViewIds2.frame_lock, if (hasAccess) View.GONE else View.VISIBLE)
        // Replaces the widget's whole view set with these views.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
