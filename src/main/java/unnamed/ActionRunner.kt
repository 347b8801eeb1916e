package unnamed

import android.content.Intent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent.NewCaffeineContentActivity
import com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.NewNotificationSoundActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientSourceDetailsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationMessageActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationWaterLevelTypeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity
import com.ralvotia.waterminder.screen.settings.subScreens.theme.NewThemeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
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
                val activity = target as NewCaffeineContentActivity
                activity.finish()
            }
            1 -> {
                val activity = target as NewGoogleSyncActivity
                activity.finish()
            }
            2 -> {
                val activity = target as NewHomeScreenActivity
                activity.finish()
            }
            3 -> {
                val activity = target as NewNotificationSoundActivity
                activity.finish()
            }
            4 -> {
                val activity = target as NewOtherDrinkListActivity
                activity.finish()
            }
            5 -> {
                val activity = target as NewPremiumActivity
                activity.finish()
            }
            6 -> {
                val activity = target as NewReminderAdvancedActivity
                activity.finish()
            }
            7 -> {
                val activity = target as NewShortcutActivity
                activity.finish()
            }
            8 -> {
                val activity = target as NewThemeActivity
                activity.finish()
            }
            9 -> {
                val activity = target as NewUnitsActivity
                activity.finish()
            }
            10 -> {
                val activity = target as NewWeekDayActivity
                activity.finish()
            }
            11 -> {
                val activity = target as NotificationMessageActivity
                activity.finish()
            }
            12 -> {
                (target as ReminderMessageViewModel)._showReminderTypeDialog.value = false
                Unit
            }
            13 -> {
                val activity = target as NotificationWaterLevelTypeActivity
                activity.finish()
            }
            14 -> {
                val activity = target as NutrientDataSourceActivity
                activity.finish()
            }
            15 -> {
                (target as FocusManager).clearFocus()
            }
            16 -> {
                (target as Function2<Int, Intent, Unit>).invoke(-1, Intent().putExtra("nutrientsResultClear", true))
                Unit
            }
            17 -> {
                val activity = target as NutrientOnboardingActivity
                activity.finish()
            }
            18 -> {
                val activity = target as NutrientScannerActivity
                activity.finish()
            }
            19 -> {
                (target as AtomicBoolean).set(false)
            }
            20 -> {
                val activity = target as NutrientSourceDetailsActivity
                activity.finish()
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
