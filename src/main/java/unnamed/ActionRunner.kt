package unnamed

import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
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
import com.google.firebase.firestore.RealtimePipeline
import com.superwall.sdk.game.a
import com.superwall.sdk.game.b
import com.superwall.sdk.paywall.view.PaywallView
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps one action per caseIndex in a single () -> Any. Each case casts target to the type it
 * expects, so a mismatched pair of target and caseIndex throws ClassCastException when invoked,
 * not when constructed.
 */
class ActionRunner(val target: Any, val caseIndex: Int) : () -> Any {

    /**
     * The refresher argument is not kept; this always builds case 26 with the application as
     * target.
     */
    constructor(refresher: PremiumRefresher, application: WMApplication) : this(application, 26)

    override fun invoke(): Any {
        // The result type depends on the case. finish() branches yield Unit, 22 yields an Int, 25
        // a String, 21 and 24 new wrapper objects.
        return when (caseIndex) {
            0 -> {
                val activity = target as NewCaffeineContentActivity
                NewCaffeineContentActivity.INITIAL_VALUE
                activity.finish()
            }
            1 -> {
                val activity = target as NewGoogleSyncActivity
                NewGoogleSyncActivity.INITIAL_VALUE
                activity.finish()
            }
            2 -> {
                val activity = target as NewHomeScreenActivity
                NewHomeScreenActivity.INITIAL_VALUE
                activity.finish()
            }
            3 -> {
                val activity = target as NewNotificationSoundActivity
                NewNotificationSoundActivity.defaultValue
                activity.finish()
            }
            4 -> {
                val activity = target as NewOtherDrinkListActivity
                NewOtherDrinkListActivity.INITIAL_VALUE
                activity.finish()
            }
            5 -> {
                val activity = target as NewPremiumActivity
                NewPremiumActivity.defaultFlag
                activity.finish()
            }
            6 -> {
                val activity = target as NewReminderAdvancedActivity
                NewReminderAdvancedActivity.INITIAL_VALUE
                activity.finish()
            }
            7 -> {
                val activity = target as NewShortcutActivity
                NewShortcutActivity.INITIAL_VALUE
                activity.finish()
            }
            8 -> {
                val activity = target as NewThemeActivity
                NewThemeActivity.INITIAL_VALUE
                activity.finish()
            }
            9 -> {
                val activity = target as NewUnitsActivity
                NewUnitsActivity.DEFAULT_INDEX
                activity.finish()
            }
            10 -> {
                val activity = target as NewWeekDayActivity
                NewWeekDayActivity.DEFAULT_INDEX
                activity.finish()
            }
            11 -> {
                val activity = target as NotificationMessageActivity
                NotificationMessageActivity.INITIAL_VALUE
                activity.finish()
            }
            12 -> {
                (target as ReminderMessageViewModel)._showReminderTypeDialog.value = false
                Unit
            }
            13 -> {
                val activity = target as NotificationWaterLevelTypeActivity
                NotificationWaterLevelTypeActivity.INITIAL_VALUE
                activity.finish()
            }
            14 -> {
                val activity = target as NutrientDataSourceActivity
                NutrientDataSourceActivity.flags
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
                NutrientOnboardingActivity.initialValue
                activity.finish()
            }
            18 -> {
                val activity = target as NutrientScannerActivity
                NutrientScannerActivity.initialValue
                activity.finish()
            }
            19 -> {
                (target as AtomicBoolean).set(false)
            }
            20 -> {
                val activity = target as NutrientSourceDetailsActivity
                NutrientSourceDetailsActivity.flags
                activity.finish()
            }
            21 -> {
                val holder = target as ObserverHolder
                ObserverHolderWrapper(holder)
            }
            22 -> {
                (target as SnapshotStateList<*>).size
            }
            23 -> {
                PaywallView.b(target as PaywallView)
            }
            24 -> {
                val builder = target as PolymorphicSerializerBuilder
                // The descriptor gets the serial name "kotlinx.serialization.Polymorphic" and no
                // element descriptors up front. Any elements come from the build block, which
                // receives the builder.
                val descriptor = CommonHelpers.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    UnsignedSerializerHolder.UNSIGNED,
                    arrayOf<Descriptor>(),
                    DescriptorBuildBlock(builder, 4)
                )
                // The serializer pairs the descriptor built above with the builder's baseClass,
                // read after the descriptor is built.
                val baseClass = builder.baseClass
                PolymorphicSerializerImpl(descriptor, baseClass)
            }
            25 -> {
                (target as ClassMarker) as ClassMarkerHolder
                // Each invocation yields a new random UUID string, not a cached one.
                val uuid = UUID.randomUUID()
                val str = uuid.toString()
                str
            }
            26 -> {
                val application = target as WMApplication
                // Pending state is flushed before startWatchSync runs. The event is logged last,
                // with a description of the application.
                PremiumRefresher.flushPendingState()
                application.startWatchSync()
                EventLogger.log("refreshFromPremium", DeviceInfo.describe(application))
                Unit
            }
            27 -> {
                a(target as MotionEvent)
            }
            28 -> {
                b(target as KeyEvent)
            }
            else -> {
                // Catches every index outside 0..28, including negative ones. The target must then
                // be a RealtimePipeline.
                RealtimePipeline.c(target as RealtimePipeline)
            }
        }
    }
}
