package tapaction

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import androidx.wear.watchface.complications.datasource.ComplicationRequest
import com.ralvotia.waterminder.service.complication.ComplicationToggleArgs
import com.ralvotia.waterminder.service.complication.receiver.ComplicationTapBroadcastReceiver
import kinds.ComplicationKind

/**
 * Builds a complication's tap action: the toggle arguments of the requesting slot (the
 * provider's component, the kind's type and the complication instance id as the slot).
 */
class TapActionFactory {
    companion object {
        fun create(
            context: Context,
            request: ComplicationRequest,
            providerComponent: ComponentName,
            kind: ComplicationKind,
        ): PendingIntent = ComplicationTapBroadcastReceiver.createPendingIntent(
            context,
            ComplicationToggleArgs(providerComponent, kind.type, request.complicationInstanceId),
        )
    }
}
