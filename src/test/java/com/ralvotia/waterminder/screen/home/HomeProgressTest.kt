/*
 * Checks that the home screen's two progress rows track the stored logs and the profile goal.
 * install() stores a known profile, and expected() then builds both rows itself from WaterLogDao
 * and the repository's effective goal, using the same WaterUtils formatting. The test compares
 * them with everything ScreenDriver.texts() finds. It takes a start snapshot, logs a cup, then
 * changes the goal. After each step it asserts the expected rows changed and polls with idle until
 * the screen shows them. close() lets queued app work finish before destroying the activity.
 */
package com.ralvotia.waterminder.screen.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.ComposeMainDispatcher
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.ScreenDriver.achievementSheetOpen
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.HydrateButtonState
import unnamed.HydrateFragment
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.StringResourceIds
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/**
 * Home progress texts: after a cup tap the intake, percentage and
 * remaining texts follow today's logs, and after a goal change the remaining text follows the goal.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeProgressTest {
    private lateinit var app: WMApplication
    /**
     * Nullable so that close() skips teardown when a test fails before the activity is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        ComposeMainDispatcher.reset()
        app = ApplicationProvider.getApplicationContext()
        // The repository is a singleton, so this first load drops any profile an earlier test
        // cached; the load after the save then picks up the new profile.
        ProfileSettingsRepository.instance.loadProfile()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // A profile in US oz (water unit 0) with a 64 oz goal.
        val profile = ProfileModel().apply { name = "Anna"; weight = 154f; weightUnit = 0; waterUnit = 0 }
        profile.dailyWaterGoal = 64.0
        // Asserting the save's result stops the test here if the profile is not stored, rather
        // than later at a text mismatch.
        assertTrue(ProfileStore.saveProfile(profile, app))
        ProfileSettingsRepository.instance.loadProfile()
    }

    @After
    fun close() {
        // What the app's own threads started (the achievement sheet a logged drink opens) runs before the screens close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // runCatching keeps a failing teardown from hiding the test's own result, and the idle
        // after it runs what destroy queued.
        controller?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The two progress rows as the home screen shows them for today's logs and the goal. */
    private fun expected(): List<String> {
        // The amounts are summed as doubles and converted to Float only at the end, matching the
        // Float total the formatter takes.
        val total = WaterLogDao.INSTANCE.getTodayWaterLogs().sumOf { it.amount.toDouble() }.toFloat()
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        val amounts = WaterUtils.formatWaterRangeDefaults(app, total, goal, 0)
        // For 8 oz logged against the 64 oz goal this gives 8 × 100 / 64 = 12.5, which
        // roundToIntOrZero turns into a whole percent.
        val pct = WaterUtils.roundToIntOrZero(total * 100 / goal)
        // The first row is the intake amount, a bullet and the percent; the second row is the
        // localized "remaining" label followed by the other formatted amount.
        return listOf("${amounts.second} \u2022 $pct%", app.getString(StringResourceIds.Remaining_KEY) + " " + amounts.first)
    }

    @Test
    fun cupTapAndGoalChangeReachTheProgressTexts() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val home = activity.adapter.fragments[0] as HydrateFragment
        var state: HydrateButtonState? = null
        // ScreenDriver's idle returns whether its check came true, so the assertion fails if the
        // cup list never loads.
        assertTrue(idle {
            state = runCatching { home.getHydrateBottomViewModel() }.getOrNull()
            state?.cupsDataList?.isNotEmpty() == true
        })
        val start = expected()
        // containsAll is used because texts() holds every text on screen, and the message lists
        // them all so a mismatch can be read.
        assertTrue("$start on home: ${texts()}", idle { texts().containsAll(start) })

        // A cup tap logs the cup; the log's refresh broadcast reloads the home texts.
        val cup = state!!.cupsDataList[0].commonCup
        val before = WaterLogDao.getDailyTotal(Date())
        state!!.logCup(0, cup, activity)
        assertTrue(idle { WaterLogDao.getDailyTotal(Date()) != before })
        val logged = expected()
        // This guards against a tap that changes nothing, which would otherwise pass the
        // containsAll check on the unchanged screen.
        assertTrue("a tap changes the texts", logged != start)
        assertTrue("$logged on home: ${texts()}", idle { texts().containsAll(logged) })

        // A new goal, as the profile screen saves it; home reads it when it is shown again.
        val profile = ProfileSettingsRepository.instance.getProfile()!!
        profile.dailyWaterGoal = 100.0
        ProfileStore.updateProfile(app, ProfileModel.UPDATE_WATER_GOAL, profile, null, 8)
        // Pausing and resuming runs home's resume path, which is where the new goal is read again.
        controller!!.pause().resume()
        val goalChanged = expected()
        assertTrue("a goal changes the texts", goalChanged != logged)
        assertTrue("$goalChanged on home: ${texts()}", idle { texts().containsAll(goalChanged) })
        // The install's first drink earns achievements: home opens their sheet, as on a phone, before the test closes.
        idle { achievementSheetOpen(activity) }
    }
}
