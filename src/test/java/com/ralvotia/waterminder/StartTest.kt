/*
 * Checks the launch screen's routing and the day total. Each test grants permissions before
 * anything creates the lazily loaded app, which exists only once a test asks for the context or
 * builds an activity.
 */
package com.ralvotia.waterminder

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.LaunchActivity
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/** The start: the launcher routes by the tutorial flag; a logged drink counts for the day. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Before
    fun install() = PhoneInstall.grantInstallPermissions()

    private fun nextScreenAfterLaunch(): String? {
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Advances the main looper's clock by one second, so work the launch screen posts within
        // that time runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next: Intent? = shadowOf(activity).nextStartedActivity
        // Null when the launch screen started no activity within that second.
        return next?.component?.className
    }

    @Test
    fun freshInstallOpensOnboarding() {
        // No tutorial flag is written, so the app sees a fresh install.
        assertEquals(NewOnboardingActivity::class.java.name, nextScreenAfterLaunch())
    }

    @Test
    fun finishedTutorialOpensMainScreen() {
        // Creates the application before the preferences are written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        assertEquals(MainActivity::class.java.name, nextScreenAfterLaunch())
    }

    @Test
    fun loggedDrinkCountsTowardDayTotal() {
        ApplicationProvider.getApplicationContext<WMApplication>()
        val before = WaterLogDao.getDailyTotal(Date())
        // A time one minute in the past for the logged drink.
        val now = Date(System.currentTimeMillis() - 60_000)
        WaterSync.saveWater(WaterSync.TYPE_FOUR, Water(8f, now, 64f, 8f, 1f, "Water", "Glass", "", "", "app", 0.0, 0))
        // An 8 oz drink must raise the total by exactly 8, within 0.001.
        assertEquals(before + 8f, WaterLogDao.getDailyTotal(Date()), 0.001f)
    }
}
