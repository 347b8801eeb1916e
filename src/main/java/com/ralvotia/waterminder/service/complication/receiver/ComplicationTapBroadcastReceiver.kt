/*
 * Turns a complication tap into a toggle: createPendingIntent packs the tap arguments into a
 * broadcast aimed at this receiver, and onReceive reads them back, runs toggleComplication, then
 * asks the complication's data source to refresh that slot. Writer and reader must keep using the
 * same extra key.
 */
package com.ralvotia.waterminder.service.complication.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ralvotia.waterminder.screen.activity.LaunchActivity
import com.ralvotia.waterminder.service.complication.ComplicationToggleArgs
import androidx.wear.watchface.complications.datasource.ComplicationDataSourceUpdateRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import toggle.toggleComplication

/**
 * Handles complication taps: toggles the complication state and requests an update of it.
 */
class ComplicationTapBroadcastReceiver : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed tap from cancelling the scope for later launches, and
     * Main.immediate starts the work at once when already on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onReceive(context: Context, intent: Intent) {
        val args = intent.readArgs()
        // goAsync keeps the broadcast alive after onReceive returns so the suspending work can
        // complete; the args are read before it, so a missing extra throws before the broadcast is
        // held.
        val pendingResult = goAsync()

        scope.launch {
            try {
                toggleComplication(args, context)
                ComplicationDataSourceUpdateRequester.create(context, args.providerComponent)
                    .requestUpdate(args.slot)
            } finally {
                // Runs even if the toggle or update request throws, so the held broadcast is
                // always released.
                pendingResult.finish()
            }
        }
    }

    /**
     * Helpers for reading the tap arguments and building the tap intent.
     */
    companion object {
        private const val INTENT_DEEPLINK_EXTRA_KEY: String = "arguments"

        private fun Intent.readArgs(): ComplicationToggleArgs {
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(
                    INTENT_DEEPLINK_EXTRA_KEY,
                    ComplicationToggleArgs::class.java
                )
            } else {
                extras?.getParcelable(INTENT_DEEPLINK_EXTRA_KEY)
            }
            // Throws IllegalArgumentException when the extra is absent.
            return requireNotNull(args)
        }

        fun createPendingIntent(context: Context, args: ComplicationToggleArgs): PendingIntent {
            val intent = Intent(context, ComplicationTapBroadcastReceiver::class.java).apply {
                putExtra(INTENT_DEEPLINK_EXTRA_KEY, args)
            }
            // The slot doubles as the request code, so each slot gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one for the same slot.
            return PendingIntent.getBroadcast(
                context,
                args.slot,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
}
