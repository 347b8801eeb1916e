/*
 * Checks that picking the dark theme stores it and sets AppCompat's default night mode. It also
 * checks that the home layout screen stores the ring layout and asks the main screen to rebuild,
 * and that the multi-layer layout is refused without the purchase. The theme and home screen
 * activities are built in turn and kept in controllers. close destroys them and then clears the
 * process-wide night mode, so later tests do not inherit it.
 */
package com.ralvotia.waterminder.screen.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity
import com.ralvotia.waterminder.screen.settings.subScreens.theme.NewThemeActivity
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
import unnamed.LayoutType
import unnamed.ThemeMode2

/**
 * Theme and home layout: the dark theme is stored and applied as AppCompat's night
 * mode; the ring layout is stored for the home screen, which is told to rebuild; the multi-layer
 * layout stays locked without the purchase.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of OnboardingFlowTest (see there).
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"])
class ThemeAndLayoutTest {
    /**
     * Activities built by the test, kept so close can pause, stop and destroy each one.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        // Creates the lazily loaded application before the preferences are written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    @After
    fun close() {
        // runCatching keeps one failing teardown from skipping the rest, which matters here
        // because the recreated theme screen's controller can fail.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        // The night mode is process-wide: later tests start without it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun darkThemeAndRingLayoutAreStoredAndApplied() {
        Robolectric.buildActivity(NewThemeActivity::class.java).setup().also { controllers += it }
        val dark = ThemeMode2.Dark.title
        assertTrue(idle { dark in texts() })
        tap(dark)
        // Asserted without waiting, so the tap must store the mode before it returns.
        assertEquals(ThemeMode2.Dark.prefValue, AppPreferences.instance.darkMode)
        // The night mode makes AppCompat recreate the open theme screen; Robolectric's controller
        // of that screen fails in the recreation (it has no window focus to hand on), so the
        // looper is run past it.
        repeat(5) { runCatching { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) } }
        // Set only by the theme tap, since every test's close resets it to unspecified.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val home = Robolectric.buildActivity(NewHomeScreenActivity::class.java).setup().also { controllers += it }.get()
        idle { true }
        // The layout screen's view model drives selection directly instead of tapping the cards.
        val layouts = home.viewModel
        // Precondition: the character layout is the default before any selection.
        assertEquals(LayoutType.CHARACTER_LAYOUT, layouts.getLayoutTypeEnum())
        // A card's tap: the layout is stored and the home screen rebuilds with it when shown again.
        layouts.selectLayout(LayoutType.RING_LAYOUT, home)
        // Stored as the layout's raw value.
        assertEquals(LayoutType.RING_LAYOUT.rawValue, AppPreferences.instance.layoutType)
        assertTrue(AppPreferences.instance.getIsMainActivityRefresh())
        // Without the purchase the multi-layer card opens the paywall and the layout stays.
        layouts.selectLayout(LayoutType.MULTIPLE_LAYER_LAYOUT, home)
        assertEquals(LayoutType.RING_LAYOUT.rawValue, AppPreferences.instance.layoutType)
    }
}
