/*
 * Drives the week-start, week-day and day-reset settings screens under Robolectric and checks that
 * each choice reaches its stored value and the code that later reads it. Each test builds
 * activities with Robolectric and records their controllers. It waits on the Compose screen
 * through ScreenDriver's idle, texts and tap, then asserts on preferences, SettingsHolder, a fresh
 * ChartViewModel or DispatcherSchedule. install rewrites the tutorial flag and the profile before
 * every test, so each test starts from the same profile. close tears down every recorded
 * controller and drains the main looper afterwards.
 */
package com.ralvotia.waterminder.screen.settings

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity
import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.ChartViewModel
import unnamed.DispatcherSchedule
import unnamed.ProfileSettingsRepository
import unnamed.Weekday
import unnamed.ProfileStore
import unnamed.SettingsHolder
import java.util.Calendar

/**
 * Week start, week days and day reset time: each change is stored and read where
 * the app reads it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of OnboardingFlowTest (see there).
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"])
class WeekAndDayResetTest {
    /**
     * Every activity a test builds is added here, so close can tear it down even when an assertion
     * stops the test halfway.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // commit writes synchronously, so the key is stored before any activity started later
        // reads it.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        val profile = ProfileModel().apply { name = "Anna"; weight = 154f; weightUnit = 0; waterUnit = 0 }
        // The goal is set after apply and before the save. The save is asserted, so a failed write
        // stops the test here rather than in a later screen check.
        profile.dailyWaterGoal = 100.0
        assertTrue(ProfileStore.saveProfile(profile, app))
    }

    @After
    fun close() {
        // runCatching lets the remaining controllers close when one throws, for example for a
        // screen the test already destroyed itself. The looper is then idled so messages posted
        // while destroying run before the next test.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the settings tab's list until [row] shows. */
    private fun scrollTo(row: String) {
        // Each round asks the list to show item index, so round n has scrolled it to item n. The
        // loop stops at the first round where row is on screen; after item 29 it returns without
        // failing, and the caller's tap then reports the missing row.
        for (index in 1 until 30) {
            if (row in texts()) break
            // Of all nodes that can scroll to an index, the last one in allNodes' order is taken
            // as the settings list; last throws if there is none.
            val list = ScreenDriver.allNodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            // idle with a condition that is already true runs one idle pass and returns, letting
            // the scroll settle before the next check.
            idle { true }
        }
    }

    @Test
    fun dayResetTimeMovesTheStartOfTheDay() {
        // The feature is premium: the test holds the purchase itself.
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // idle returns whether its condition became true; "Haptic feedback" showing means the
        // settings tab has composed its rows.
        assertTrue(idle { "Haptic feedback" in texts() })
        scrollTo("Day reset time")
        tap("Day reset time")
        // nextStartedActivity takes the intent MainActivity fired on the tap. Building
        // DayResetTimeActivity from it gives the screen the same extras the app passed.
        val started: Intent? = shadowOf(main).nextStartedActivity
        assertEquals(DayResetTimeActivity::class.java.name, started?.component?.className)

        val screen = Robolectric.buildActivity(DayResetTimeActivity::class.java, started).setup().also { controllers += it }
        assertTrue(idle { "02:00" in texts() })
        tap("02:00")
        idle { true }
        // The tapped option is stored as the text "02:00", the same form the screen shows.
        assertEquals("02:00", SettingsHolder.dayBoundaries.getDayStartAt())
        // The totals' range starts at the day's start: 01:30 still belongs to the day before.
        val at = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 10, 1, 30, 0) }
        // Worked case: with the day starting at 02:00, 01:30 on day 10 lies before that day's
        // start, so startOfDay returns day 9 at 02:00.
        val start = Calendar.getInstance().apply { time = SettingsHolder.startOfDay(at.time) }
        assertEquals(9, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(2, start.get(Calendar.HOUR_OF_DAY))

        // Closing the screen refreshes the settings tab, whose row shows the new time.
        screen.get().finish()
        // finish only marks the screen as finishing, so the controller then runs its pause, stop
        // and destroy callbacks itself.
        screen.pause().stop().destroy()
        // Either the 24-hour form or the 12-hour form of the time passes.
        assertTrue(idle { texts().any { it == "02:00" || it == "2:00 AM" } })
    }

    @Test
    fun weekStartMovesTheHistoryWeek() {
        Robolectric.buildActivity(WeekStartActivity::class.java).setup().also { controllers += it }
        assertTrue(idle { "Monday" in texts() })
        tap("Monday")
        idle { true }
        // The stored index follows Calendar's numbering, where Sunday is 1 and Monday is 2, which
        // the next checks compare with Calendar.MONDAY.
        assertEquals(2, AppPreferences.instance.weekStartIndex)
        // The history's week view model starts its week on the stored day.
        val week = ChartViewModel().weekCalendar
        // firstDayOfWeek decides where the calendar's weeks begin, and a current day of Monday
        // means the calendar sits on its week's first day.
        assertEquals(Calendar.MONDAY, week.firstDayOfWeek)
        assertEquals(Calendar.MONDAY, week.get(Calendar.DAY_OF_WEEK))
        // The history tab rebuilds its open week once it sees this flag.
        assertTrue(AppPreferences.getPreferences().getBoolean("isChangedWeekStartDay", false))
    }

    @Test
    fun aWeekDayTurnedOffSilencesItsReminders() {
        val profile = ProfileSettingsRepository.instance.getProfile()!!
        // A default ReminderSettingModel is written into the profile's other settings, so the
        // check below starts from known reminder settings rather than whatever was stored earlier.
        profile.otherSettings = ReminderSettingModel.convertObjToJson(ReminderSettingModel())
        ProfileStore.updateProfile(ApplicationProvider.getApplicationContext(), ProfileModel.UPDATE_OTHER_SETTINGS, profile, null, 0)
        // Every day is on: a reminder due now fires.
        assertTrue(DispatcherSchedule.INSTANCE.shouldFireReminder(Intent()))

        Robolectric.buildActivity(NewWeekDayActivity::class.java).setup().also { controllers += it }
        // Calendar numbers Sunday 1 to Saturday 7, so subtracting 1 gives an index from 0 to 6
        // into Weekday. On a Tuesday, day 3 picks index 2, and that entry's title is the row text
        // to tap.
        val today = Weekday.values()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1].`getTitle$app`()
        assertTrue(idle { "Monday" in texts() })
        // Today's row can sit below the visible part of the list, so it is scrolled into view
        // before the tap turns it off.
        scrollTo(today)
        tap(today)
        idle { true }
        // loadProfile re-reads the stored profile, so the JSON checked is what the screen wrote,
        // not the copy from before the tap.
        ProfileSettingsRepository.instance.loadProfile()
        val stored = ReminderSettingModel.convertJsonToObj(ProfileSettingsRepository.instance.getOtherSettingsJson())
        // Seven days minus today leaves 6 included days.
        assertEquals(6, stored.weekDaysToInclude.size)
        // The reminder check reads the stored days: today's reminder stays quiet.
        assertTrue(!DispatcherSchedule.INSTANCE.shouldFireReminder(Intent()))
    }
}
