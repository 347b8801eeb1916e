/*
 * Checks achievement streaks against a stored 64 oz daily goal. Before each test, install() grants
 * permissions, creates the providers, pauses frames and marks onboarding and the migration done.
 * It then saves the goal into the profile row and reloads the profile, so the goal is in effect.
 * Each test stores dated drinks, starts MainActivity and sends the refresh broadcast. It then
 * polls the achievements stored in preferences, and the first test also polls the tab's view model
 * and the detail dialog.
 */
package com.ralvotia.waterminder.screen.achievements

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.Achievement
import unnamed.AchievementDetailDialog
import unnamed.AchievementItemCallback
import unnamed.AchievementRepository
import unnamed.AchievementState
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupWaterFactory
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.StatsFragment
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * Achievements: the daily goal reached on seven back-to-back days earns the
 * perfect week; the tab shows it earned and the longer streaks in progress; a tap opens the detail.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AchievementTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With frames paused, Choreographer callbacks run only when waitFor advances the looper.
        ShadowChoreographer.setPaused(true)
        // an earned achievement plays its sound; the test player knows every source
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // a current install: onboarding done, the old profile preferences already moved to the database
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("profileMigration", true).commit()
        // a daily goal of 64 US fl oz, as onboarding stores it
        val profile = ProfileSettingsRepository.instance.getProfile() ?: ProfileModel()
        profile.dailyWaterGoal = 64.0
        // the profile row is the one with the default id (a fresh model has none)
        profile.uniqueId = ProfileModel.Companion(null).getProfileDefaultId()
        // The save must report success before the profile is reloaded.
        assertTrue(ProfileStore.saveProfile(profile, app))
        ProfileSettingsRepository.instance.loadProfile()
        // The goal must take effect as exactly 64 before any drink is stored.
        assertEquals(64f, ProfileSettingsRepository.instance.getEffectiveGoal(), 0f)
    }

    /**
     * Checks first, then idles 500 ms of clock and sleeps 100 ms. A check that throws counts as
     * false. After 60 rounds, it checks once more.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(60) {
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        return runCatching(done).getOrDefault(false)
    }

    /** Two drinks reaching the 64 oz goal together on the day [daysAgo] days back (today: now). */
    private fun reachGoal(daysAgo: Int) {
        // Past days are set to noon, so the drinks fall well inside that day. Today's drinks use
        // the current time.
        val date = if (daysAgo == 0) Date() else Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0)
        }.time
        // 40 + 24 = 64, exactly the goal.
        for (oz in listOf(40f, 24f)) WaterSync.saveWater(WaterSync.TYPE_FOUR, CupWaterFactory.createWater(oz, "Water", date))
    }

    /**
     * The achievement's stored state, read from preferences by its id.
     */
    private fun stored(achievement: Achievement) = AchievementRepository.INSTANCE.getAllAchievementFromPreference()[achievement.achievementId]

    @Test
    fun sevenGoalDaysInARowEarnThePerfectWeekShownOnTheTabWithItsDetail() {
        // Oldest first, from six days ago through today: seven days.
        for (daysAgo in 6 downTo 0) reachGoal(daysAgo)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // what a stored drink sends: the achievements are checked again
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("refreshAchievement"))
        assertTrue("perfect week earned", waitFor { stored(Achievement.perfectWeek).get_isAchieved() })
        val thirty = stored(Achievement.daysGoal30)
        assertFalse(thirty.get_isAchieved())
        // Seven days of thirty in integer percent: 7 × 100 / 30 = 23.
        assertEquals(7 * 100 / 30, thirty.get_PartialProgress())

        // the achievements tab: earned and in progress
        MainActivity.selectAchievementTab(activity)
        // Set inside the polled check, so the fragment found is kept.
        var tab: StatsFragment? = null
        assertTrue("the achievements tab", waitFor {
            tab = activity.supportFragmentManager.fragments.filterIsInstance<StatsFragment>().firstOrNull { it.isAdded && it.view != null }
            tab != null
        })
        val stats = tab!!
        // Scoped to the fragment, so this is the same view model the tab uses.
        val state = ViewModelProvider(stats)[AchievementState::class.java]
        state.reload()
        // the reload runs in the background: its list, once loaded, shows the perfect week earned
        assertTrue(waitFor { !state.allState.value.isLoading && state.allState.value.categories.flatMap { it.items }
            .any { it.achievements.get_id() == Achievement.perfectWeek.achievementId && it.shieldState } })
        val items = state.allState.value.categories.flatMap { it.items }
        assertEquals(7 * 100 / 30, items.first { it.achievements.get_id() == Achievement.daysGoal30.achievementId }.progress)
        // The earned list holds the perfect week as well.
        assertTrue(state.achievedState.value.categories.flatMap { it.items }.any { it.achievements.get_id() == Achievement.perfectWeek.achievementId })

        // a tap on the perfect week's shield (the grid's click handler) opens its detail
        AchievementItemCallback(activity, stats.requireView()).invoke(items.first { it.achievements.get_id() == Achievement.perfectWeek.achievementId })
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("AchievementDetailDialog") is AchievementDetailDialog })
    }

    @Test
    fun fiveDaysInARowOverTheGoalEarnTheOverachiever() {
        // one drink a day of 80 oz, over 115% of the 64 oz goal, on the five days up to today
        for (daysAgo in 4 downTo 0) {
            val date = if (daysAgo == 0) Date() else Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0)
            }.time
            // One drink per day. Past days fall at noon.
            WaterSync.saveWater(WaterSync.TYPE_FOUR, CupWaterFactory.createWater(80f, "Water", date))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("refreshAchievement"))
        assertTrue("overachiever level 1 earned", waitFor { stored(Achievement.overAchieveLevel1).get_isAchieved() })
    }

    @Test
    fun goalDaysWithAGapEarnNoWeek() {
        // Four days ago is left out. The streak up to today is days 3, 2, 1 and 0.
        for (daysAgo in listOf(7, 6, 5, 3, 2, 1, 0)) reachGoal(daysAgo)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("refreshAchievement"))
        // the streak since the gap is four days
        assertTrue(waitFor { stored(Achievement.perfectWeek).get_PartialProgress() == 4 * 100 / 7 })
        assertFalse(stored(Achievement.perfectWeek).get_isAchieved())
    }
}
