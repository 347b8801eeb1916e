package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.screen.settings.subScreens.advanced.AdvancedActivity
import com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity
import com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity
import com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity
import com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity
import com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission.NotificationPermissionActivity
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.NewNotificationSoundActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity
import com.ralvotia.waterminder.screen.settings.subScreens.theme.NewThemeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity
import java.util.Locale
import java.util.TimeZone

/**
 * Click on a settings row. On the dashboard (two-pane) layout a row that has a pane of its own
 * selects that pane; every other click runs the row's action (runSettingRowAction).
 */
class SettingRowClick(
    private val view: View,
    private val isDashboard: Boolean,
    private val viewModel: SettingsViewModel,
    private val row: RowAction,
    private val fragment: CallbackHolder,
    private val activity: PremiumActions,
) : () -> Unit {
    override fun invoke() {
        performHapticClick(view)
        val pane = SettingsPane.toPane(row)
        if (isDashboard && pane != null) {
            viewModel.navigateToPane(pane)
        } else {
            runSettingRowAction(row, activity, fragment, viewModel)
        }
    }
}

/**
 * Switch of a toggle row (Achievements, Sticker notification, Haptic feedback, Sounds, Samsung
 * Health): the same action as a click on the row, which flips the setting.
 */
class SettingRowSelect(
    private val view: View,
    private val viewModel: SettingsViewModel,
    private val row: RowAction,
    private val fragment: CallbackHolder,
    private val activity: PremiumActions,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        performHapticClick(view)
        runSettingRowAction(row, activity, fragment, viewModel)
    }
}

/**
 * Click on the profile card: the Profile pane on the dashboard layout, else the profile screen
 * through the details launcher (its result reloads the settings).
 */
class CloseClickLambda(
    private val view: View,
    private val isDashboard: Boolean,
    private val viewModel: SettingsViewModel,
    private val activity: PremiumActions,
    private val fragment: CallbackHolder,
) : () -> Unit {
    override fun invoke() {
        performHapticClick(view)
        if (isDashboard) {
            viewModel.navigateToPane(SettingsPane.Profile)
        } else {
            fragment.callBackFromDetails.launch(Intent(activity, NewProfileActivity::class.java))
        }
    }
}

/**
 * Runs the action of one settings row. Screens whose result changes the settings list open
 * through the fragment's launchers; gated rows open the paywall when their feature is locked
 * (AppPreferences.isFeatureLocked answers true when the feature may be used), and the screen
 * opens after the paywall once the feature is unlocked.
 */
fun runSettingRowAction(
    row: RowAction,
    activity: PremiumActions,
    fragment: CallbackHolder,
    viewModel: SettingsViewModel,
) {
    val detailsLauncher = fragment.callBackFromDetails
    when (row) {
        RowAction.Reminders -> detailsLauncher.launch(Intent(activity, RemindersJetpackActivity::class.java))

        RowAction.NotificationSounds -> {
            val open = { activity.startActivity(Intent(activity, NewNotificationSoundActivity::class.java)) }
            if (AppPreferences.isFeatureLocked(ProductId.NOTIFICATION_SOUNDS)) {
                open()
            } else {
                activity.openPremiumScreen(PaywallEvent.CHANGE_NOTIFICATION_SOUND) {
                    if (AppPreferences.isFeatureLocked(ProductId.NOTIFICATION_SOUNDS)) open()
                }
            }
        }

        RowAction.Achievements -> viewModel.toggleAchievements()
        RowAction.StickerNotification -> viewModel.toggleStickerNotification()
        RowAction.NotificationPermission ->
            activity.startActivity(Intent(activity, NotificationPermissionActivity::class.java))

        RowAction.HapticFeedback -> viewModel.toggleHapticFeedback()
        RowAction.MyCups -> detailsLauncher.launch(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity"))
        RowAction.OtherDrinks -> activity.startActivity(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity"))

        RowAction.Theme -> {
            // Open while themes are unlocked or free; the intent is built from the application.
            val open = { detailsLauncher.launch(Intent(viewModel.appData, NewThemeActivity::class.java)) }
            if (AppPreferences.isFeatureLocked(ProductId.THEME) || AppPreferences.instance.isThemeFree) {
                open()
            } else {
                activity.openPremiumScreen(PaywallEvent.CHANGE_THEME) {
                    if (AppPreferences.isFeatureLocked(ProductId.THEME)) open()
                }
            }
        }

        RowAction.HomeScreen -> activity.startActivity(Intent(activity, NewHomeScreenActivity::class.java))
        // The paywall itself is the page of this row; after it the purchases are read again.
        RowAction.PremiumFeatures -> activity.openPremiumScreen(PaywallEvent.SETTINGS_PREMIUM_ROW) {
            viewModel.refreshFeatureAccess()
        }

        RowAction.Units -> detailsLauncher.launch(Intent(activity, NewUnitsActivity::class.java))
        RowAction.WeekStart -> detailsLauncher.launch(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity"))

        RowAction.DayResetTime -> {
            val open = { activity.startActivity(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity")) }
            if (viewModel.profileSetupFlagF.value) {
                open()
            } else {
                activity.openPremiumScreen(PaywallEvent.UPDATE_DAY_RESET_TIME) {
                    viewModel.refreshFeatureAccess()
                    if (viewModel.profileSetupFlagF.value) open()
                }
            }
        }

        RowAction.ResetAllData -> activity.startActivity(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity"))
        RowAction.Shortcuts -> activity.startActivity(screenIntent(activity, "com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity"))
        RowAction.Sounds -> viewModel.toggleSound()

        RowAction.GoogleSync -> {
            val open = { detailsLauncher.launch(Intent(activity, NewGoogleSyncActivity::class.java)) }
            if (AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)) {
                open()
            } else {
                activity.openPremiumScreen(PaywallEvent.GOOGLE_SYNC) {
                    viewModel.refreshFeatureAccess()
                    if (AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)) open()
                }
            }
        }

        RowAction.Fitbit -> activity.startActivity(Intent(activity, FitbitActivity::class.java))
        // Connecting asks Samsung Health for the water permissions and, once granted, syncs the
        // log (the app's Samsung Health sync, SamsungHealthSync).
        RowAction.SamsungHealth -> viewModel.toggleSamsungHealth {
            viewModel.appData.shManager.connect(activity)
        }

        RowAction.HealthConnect -> activity.startActivity(Intent(activity, HealthConnectActivity::class.java))
        RowAction.ContactSupport -> sendSupportMail(activity)
        RowAction.PromoCode -> detailsLauncher.launch(Intent(activity, PromoCodeActivity::class.java))

        RowAction.RateOurApp -> activity.startActivity(
            Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("http://play.google.com/store/apps/details?id=" + viewModel.appData.packageName)
            )
        )

        RowAction.ExportToCSV -> {
            val app = viewModel.appData
            if (AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV)) {
                DrinkLogExporter.exportLogsToCsv(activity, app)
            } else {
                activity.openPremiumScreen(PaywallEvent.EXPORT_CSV) {
                    if (AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV)) DrinkLogExporter.exportLogsToCsv(activity, app)
                }
            }
        }

        RowAction.ImportCSV -> {
            // The import screen has a launcher of its own.
            val importLauncher = fragment.callBackImportCSVActivity
            val open = { importLauncher.launch(Intent(activity, ImportCSVActivity::class.java)) }
            if (AppPreferences.isFeatureLocked(ProductId.ImportCSV)) {
                open()
            } else {
                activity.openPremiumScreen(PaywallEvent.ImportFromCSV) {
                    if (AppPreferences.isFeatureLocked(ProductId.ImportCSV)) open()
                }
            }
        }

        RowAction.Share -> {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Stay hydrated with WaterMinder")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                activity.getString(R.string.Stay_hydrated_with_WaterMinder_Download_today) +
                    " https://play.google.com/store/apps/details?id=" + viewModel.appData.packageName
            )
            intent.type = "text/plain"
            activity.startActivity(intent)
        }

        RowAction.Advanced -> activity.startActivity(Intent(activity, AdvancedActivity::class.java))
        RowAction.Export -> activity.startActivity(Intent(activity, ExportActivity::class.java))
        RowAction.NotificationStyle -> viewModel.openNotificationStyleSheet()
    }
}

/**
 * Intent for a screen started by class name: MyCupsActivity, NewOtherDrinkListActivity,
 * NewShortcutActivity, DayResetTimeActivity, ResetDataActivity and WeekStartActivity, each built
 * and declared in the manifest.
 */
private fun screenIntent(context: Context, className: String): Intent =
    Intent().setComponent(ComponentName(context, className))

/**
 * Support mail: blank lines for the user's message, then the device, language, time zone, app
 * version, RevenueCat id and whether Google Sync is unlocked ("Y"/"N").
 */
private fun sendSupportMail(activity: PremiumActions) {
    val packageInfo = try {
        activity.packageManager.getPackageInfo(activity.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        return
    }
    val body = "\n\n\n\n---------------\nDevice Type: " + Build.MANUFACTURER + " " + Build.MODEL +
        "\n Android Version: " + Build.VERSION.RELEASE +
        "\n Language: " + Locale.getDefault().language +
        "\n TimeZone: " + TimeZone.getDefault().id +
        "\n App Version: " + packageInfo.versionName +
        "\n App Build Version: " + packageInfo.longVersionCode +
        "\n RCID: " + AppPreferences.instance.revenueCatUserId +
        "\n Status: " + (if (AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)) "Y" else "N")
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "message/rfc822"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@hydration.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.WaterMinder_App_Support))
    intent.putExtra(Intent.EXTRA_TEXT, body)
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        // No mail app: nothing is sent.
    }
}
