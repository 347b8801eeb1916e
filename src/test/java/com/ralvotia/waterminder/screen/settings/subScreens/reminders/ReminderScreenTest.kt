package com.ralvotia.waterminder.screen.settings.subScreens.reminders

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.PermissionStatus
import unnamed.ProfileSettingsRepository
import unnamed.ReminderInterval
import unnamed.ReminderType
import unnamed.RemindersBottomSheet
import unnamed.RemindersNavigator
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.text.SimpleDateFormat
import android.text.format.DateFormat
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import unnamed.ReminderStore

/**
 * The reminders screen's rows: tapping a row opens its sheet, and the choice made
 * there is stored and turned into alarms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderScreenTest {
    private lateinit var app: WMApplication
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        controllers += Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { CupRepository.loadCups(app, true).size >= 3 && app.preferences.getBoolean("channel_created", false) }
    }

    /** Open screens would keep collecting the app's shared flows into the next test. */
    @After
    fun closeScreens() {
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun settle() = repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(150)
    }

    /** The reminders' alarms (the app also keeps a day-reset alarm from its start). */
    private fun reminderAlarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.action != "com.ralvotia.waterminder.action.DAY_RESET" }

    /** The semantics nodes of every window on screen (the sheets open in windows of their own). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = ArrayList(field.get(instance) as List<View>)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        windows.forEach(::roots)
        return out
    }

    private fun shows(n: SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true

    /** Taps the last element showing [text] (the newest window's, or the lowest row), as a finger would. */
    private fun tap(text: String) {
        var all = nodes()
        waitFor { all = nodes(); all.any { shows(it, text) } }
        var node: SemanticsNode? = all.lastOrNull { shows(it, text) }
        assertNotNull("'$text' among " + all.mapNotNull { (it.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "") + it.config.getOrNull(SemanticsProperties.ContentDescription) }, node)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        assertTrue("no click on $text", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        settle()
    }

    private fun storedSettings() =
        ReminderSettingModel.convertJsonToObj(ProfileSettingsRepository.instance.getProfile()!!.otherSettings)

    @Test
    fun intervalRowOpensTheIntervalSheetAndItsChoiceSetsTheAlarms() {
        // interval reminders are a paid feature: this user bought the app
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        val controller = Robolectric.buildActivity(RemindersJetpackActivity::class.java).setup()
        controllers += controller
        val navigator = ViewModelProvider(controller.get())[RemindersNavigator::class.java]
        waitFor { navigator.shouldShowScreen }

        // the type row opens the type sheet; interval reminders are chosen there
        tap(app.getString(com.ralvotia.waterminder.R.string.str_reminder_type))
        tap(ReminderType.INTERVAL.localizedString)
        assertEquals(ReminderType.INTERVAL.rawValue, storedSettings().reminderType)

        // the interval card shows; its interval row opens the interval sheet, where 30 min is picked
        tap(app.getString(com.ralvotia.waterminder.R.string.str_day_start))
        assertEquals(RemindersBottomSheet.IntervalTimePicker, navigator.bottomSheet)
        navigator.onDismissIntervalTime()
        settle()
        tap(app.getString(com.ralvotia.waterminder.R.string.str_interval))
        assertEquals(RemindersBottomSheet.IntervalSelection, navigator.bottomSheet)
        tap(ReminderInterval.THIRTY.localizedString)
        assertEquals(ReminderInterval.THIRTY.rawValue, storedSettings().intervalTime)

        // 08:00 to 19:00 (the stored window) every 30 minutes: 23 alarms, each on a half hour
        waitFor { reminderAlarms().size == 23 }
        assertEquals(23, reminderAlarms().size)
        val minutes = reminderAlarms().map {
            Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }.let { c -> c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) }
        }.sorted()
        assertEquals((0..22).map { 8 * 60 + it * 30 }, minutes)
    }

    /** A reminder time's row: tapping it opens the time picker; the time picked there moves its alarm. */
    @Test
    fun reminderRowOpensTheTimePickerAndThePickedTimeMovesItsAlarm() {
        // the default reminders the onboarding's end seeds (08:00 to 17:00 on)
        AppPreferences.getEditor().putBoolean("isReminderMigrated", false).commit()
        ReminderNew.insertDefaultReminder()
        waitFor { ReminderStore.getUnarchivedReminders().size == 16 }
        val controller = Robolectric.buildActivity(RemindersJetpackActivity::class.java).setup()
        controllers += controller
        val navigator = ViewModelProvider(controller.get())[RemindersNavigator::class.java]
        waitFor { navigator.shouldShowScreen }

        val pattern = if (DateFormat.is24HourFormat(app)) "HH:mm" else "hh:mm a"
        val eight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }
        tap(SimpleDateFormat(pattern, Locale.US).format(eight.time))
        assertEquals(RemindersBottomSheet.ReminderTimePicker, navigator.bottomSheet)
        // 9 on the picker's dial, then OK
        tap("9 o'clock")
        tap(app.getString(com.ralvotia.waterminder.R.string.str_ok))
        waitFor { navigator.bottomSheet == RemindersBottomSheet.None }

        @Suppress("UNCHECKED_CAST")
        val stored = (ReminderStore.getUnarchivedReminders() as List<ReminderNew>).map {
            Calendar.getInstance().apply { time = it.reminderTime!! }.let { c -> c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) }
        }
        assertTrue("a reminder at 09:00", 9 * 60 in stored)
        assertTrue("none left at 08:00", 8 * 60 !in stored)
        waitFor { reminderAlarms().any { hourOf(it.triggerAtMs) == 9 * 60 } }
        val minutes = reminderAlarms().map { hourOf(it.triggerAtMs) }
        assertTrue("an alarm at 09:00: $minutes", 9 * 60 in minutes)
        assertTrue("none at 08:00: $minutes", 8 * 60 !in minutes)
    }

    /**
     * The notifications-off card: its "Allow" asks for the permission while undecided; once it was
     * denied, the same button opens the app's page in system settings.
     */
    @Test
    fun notificationsOffCardAsksOnceThenOpensTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // undecided, as before the first request (the start above found the permission granted)
        AppPreferences.instance.setNotificationPermissionStatus(PermissionStatus.NOT_DETERMINE.rawValue)
        val controller = Robolectric.buildActivity(RemindersJetpackActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        val navigator = ViewModelProvider(activity)[RemindersNavigator::class.java]
        waitFor { navigator.shouldShowScreen }

        tap(app.getString(com.ralvotia.waterminder.R.string.str_allow))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("the permission was asked for", "android.content.pm.action.REQUEST_PERMISSIONS", request.intent.action)
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), names.toList())
        activity.onRequestPermissionsResult(request.requestCode, names, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(PermissionStatus.DENIED.rawValue, AppPreferences.instance.notificationPermissionStatus)

        tap(app.getString(com.ralvotia.waterminder.R.string.str_allow))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.action)
        assertEquals("package:" + app.packageName, opened.data.toString())
    }

    private fun hourOf(ms: Long) =
        Calendar.getInstance().apply { timeInMillis = ms }.let { c -> c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) }
}
