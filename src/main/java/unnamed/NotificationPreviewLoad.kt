/*
 * Runs as a suspend function in the caller's coroutine. The text and cup loading happens on the IO
 * dispatcher, and the finished preview is written into the state once, so the sheet never sees a
 * half-built preview.
 */
package unnamed

import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the notification style sheet's preview (NotificationStyleSheet's LaunchedEffect): the
 * message a reminder would show now, the sticker (null when stickers are off) and the cup buttons
 * a reminder carries (the first stored cups, as many as ActionReceiver has actions).
 */
class NotificationPreviewLoad(
    private val sticker: Int?,
    private val application: WMApplication,
    private val preview: MutableState<NotificationPreviewData?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        preview.value = withContext(Dispatchers.IO) {
            // LoadBlock is invoked directly as a suspend block on the IO scope. Its result must be
            // an AnyPair whose second value is the message text, or the casts throw.
            @Suppress("UNCHECKED_CAST")
            val text = (LoadBlock(application, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this) as AnyPair
            val unit = ProfileSettingsRepository.instance.getUnitLabel()
            // Each stored cup must be a CommonCup with a colour string that Color.parseColor
            // accepts; otherwise this throws and the preview state is never set.
            val cups = CupRepository.loadCups(application, true)
                .take(NewWaterReminderRecevier.CUP_SIZES.size)
                .map { it as CommonCup }
                .map { cup ->
                    CupOption(
                        cup.cupName,
                        WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(cup.drinkType, cup.cupsize)) + " " + unit,
                        WaterUtils.getDrawableIdentifier(application, cup.cupIcon),
                        Color.parseColor(cup.cupColor)
                    )
                }
            // A null message shows as an empty string.
            NotificationPreviewData(text.second as String? ?: "", sticker, cups)
        }
    }
}
