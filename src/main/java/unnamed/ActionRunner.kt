package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Cases 0 to 11, 13, 14, 17, 18 and 20 close the screen in target (NewCaffeineContentActivity,
 * NewGoogleSyncActivity, ... as each case notes).
 *
 * Wraps one app action per caseIndex in a single () -> Any. Each case casts target to the type it
 * expects, so a mismatched pair of target and caseIndex throws ClassCastException when invoked,
 * not when constructed.
 */
class ActionRunner(val target: Any, val caseIndex: Int) : () -> Any {

    /**
     * The refresher argument is not kept; this always builds case 26 with the application as
     * target.
     */
    constructor(refresher: PremiumActions, application: WMApplication) : this(application, 26)

    override fun invoke(): Any {
        // The result type depends on the case. finish() branches yield Unit, 22 yields an Int.
        return when (caseIndex) {
            0 -> {
                // closes the NewCaffeineContentActivity
                (target as Activity).finish()
            }
            1 -> {
                // closes the NewGoogleSyncActivity
                (target as Activity).finish()
            }
            2 -> {
                // closes the NewHomeScreenActivity
                (target as Activity).finish()
            }
            3 -> {
                // closes the NewNotificationSoundActivity
                (target as Activity).finish()
            }
            4 -> {
                // closes the NewOtherDrinkListActivity
                (target as Activity).finish()
            }
            5 -> {
                // closes the NewPremiumActivity
                (target as Activity).finish()
            }
            6 -> {
                // closes the NewReminderAdvancedActivity
                (target as Activity).finish()
            }
            7 -> {
                // closes the NewShortcutActivity
                (target as Activity).finish()
            }
            8 -> {
                // closes the NewThemeActivity
                (target as Activity).finish()
            }
            9 -> {
                // closes the NewUnitsActivity
                (target as Activity).finish()
            }
            10 -> {
                // closes the NewWeekDayActivity
                (target as Activity).finish()
            }
            11 -> {
                // closes the NotificationMessageActivity
                (target as Activity).finish()
            }
            12 -> {
                (target as ReminderMessageViewModel).reminderTypeDialogState.value = false
                Unit
            }
            13 -> {
                // closes the NotificationWaterLevelTypeActivity
                (target as Activity).finish()
            }
            14 -> {
                // closes the NutrientDataSourceActivity
                (target as Activity).finish()
            }
            15 -> {
                (target as FocusManager).clearFocus()
            }
            16 -> {
                (target as Function2<Int, Intent, Unit>).invoke(-1, Intent().putExtra("nutrientsResultClear", true))
                Unit
            }
            17 -> {
                // closes the NutrientOnboardingActivity
                (target as Activity).finish()
            }
            18 -> {
                // closes the NutrientScannerActivity
                (target as Activity).finish()
            }
            19 -> {
                (target as AtomicBoolean).set(false)
            }
            20 -> {
                // closes the NutrientSourceDetailsActivity
                (target as Activity).finish()
            }
            22 -> {
                (target as SnapshotStateList<*>).size
            }
            26 -> {
                val application = target as WMApplication
                // Pending state is flushed before startWatchSync runs. The refresh broadcast goes
                // out last.
                PremiumActions.flushPendingState()
                application.startWatchSync()
                LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("refreshFromPremium"))
                Unit
            }
            else -> throw IllegalArgumentException("No action for case $caseIndex")
        }
    }
}
