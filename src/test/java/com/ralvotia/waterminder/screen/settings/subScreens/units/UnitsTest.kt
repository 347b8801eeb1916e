/*
 * Robolectric tests of the units settings screen and of how its choice reaches the main screen.
 * Each test starts from the profile that setup stores, with a goal of 100 and water unit 0. The
 * first test taps "ml", waits until the repository reports that unit, and checks that the stored
 * goal is unchanged. It then opens MainActivity, which must show the goal card and only ml cup
 * sizes. The second test renders the screen to a bitmap and compares pixels at the ml card's edge.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.units

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.allNodes
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.WaterVolumes

/**
 * Units: picking ml stores it in the profile; the goal (kept in US oz) is then
 * shown in ml, converted as the settings tab converts it, and the home cups are listed in ml.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of OnboardingFlowTest (see there).
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"])
class UnitsTest {
    private lateinit var app: WMApplication
    /**
     * Every activity a test builds is added here, so that teardown can close it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // Pauses Robolectric's choreographer, so frame callbacks run only when the main looper is
        // driven.
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // The "wistutorialinprog" flag is written before any activity starts, so each screen reads
        // it as false.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        val profile = ProfileModel().apply { name = "Anna"; weight = 154f; weightUnit = 0; waterUnit = 0 }
        profile.dailyWaterGoal = 100.0
        // The test fails here if the profile is not saved, rather than later on a screen that has
        // no profile.
        assertTrue(ProfileStore.saveProfile(profile, app))
    }

    @After
    fun close() {
        // runCatching lets each controller close even if an earlier one throws during pause, stop
        // or destroy.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // Drains the main looper so that work posted during destroy finishes before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mlShowsTheGoalInMl() {
        Robolectric.buildActivity(NewUnitsActivity::class.java).setup().also { controllers += it }
        assertTrue(idle { "ml" in texts() })
        tap("ml")
        val ml = WMApplication.WaterUnit.WaterUnitMl.toInt()
        assertTrue(idle { ProfileSettingsRepository.instance.getWaterUnitCode() == ml })
        ProfileSettingsRepository.instance.loadProfile()
        assertEquals(ml, ProfileSettingsRepository.instance.getProfile()!!.waterUnit)
        // Changing the unit leaves the stored goal at 100.0, within 0.01, so only its display
        // changes.
        assertEquals(100.0, ProfileSettingsRepository.instance.getDailyGoal(), 0.01)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // The expected card text is built with the same formatter and amount, so it matches the
        // screen whatever its rounding.
        val card = main.getString(R.string.Daily_Goal) + " " + WaterVolumes.formatVolumeForUnit(ml, 100f, false, "") + " ml"
        // The home cups are listed in ml too, none in oz.
        val cupSizes = { texts().filter { Regex("[0-9.]+(ml|oz)").matches(it) } }
        val shown = idle { card in texts() && cupSizes().isNotEmpty() }
        assertTrue("'$card' on the settings tab: ${texts()}", shown)
        val cups = cupSizes()
        assertTrue("home cups in ml: $cups", cups.isNotEmpty() && cups.all { it.endsWith("ml") })
    }

    @Test
    fun aMiddleRowsBorderRunsToItsSquareCorner() {
        val activity = Robolectric.buildActivity(NewUnitsActivity::class.java).setup().also { controllers += it }.get()
        assertTrue(idle { "ml" in texts() })
        // "ml" is neither the first nor the last water unit, so its card has square corners.
        var row = allNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "ml" } }
        // Climbs to the nearest ancestor that has a click action, which is the row itself. The
        // parent!! throws if no ancestor is clickable.
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        val x = row.boundsInWindow.left.toInt()
        // Two pixels below the card's top, a rounded corner would leave the pixel at the left edge
        // outside the border.
        val y = row.boundsInWindow.top.toInt() + 2
        val view = activity.window.decorView
        val shot = { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
        // The card shows once the screen has faded in: its background then differs from the screen's.
        assertTrue(idle { shot().let { it.getPixel(x + 5, y) != it.getPixel(x - 5, y) } })
        // Requires the pixel exactly at the left edge to differ from the card's fill five pixels
        // inside, which means the border is drawn there.
        assertNotEquals("the border at the card's left edge, by its top", shot().getPixel(x + 5, y), shot().getPixel(x, y))
    }
}
