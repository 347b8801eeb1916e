/*
 * Opens MainActivity on a landscape 1280×800 dp configuration so the home screen takes its
 * two-pane form with the multi-layer layout. install() stores that layout choice, and the test
 * saves a profile and two drinks before the activity starts, so the insights pane has logs on its
 * first load. It then polls for the "today's logs" header and the first row's goal share: 10 × 100
 * / 64 = 15.6, shown as 16%. close() runs the app's queued work for two seconds of looper time
 * before destroying the activity.
 */
package com.ralvotia.waterminder.screen.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupWaterFactory
import unnamed.LayoutType
import unnamed.ProfileStore
import java.time.Duration
import java.util.Date

/**
 * The multi-layer home on a two-pane (tablet) screen: the layers stand beside the insights pane
 * with today's logs (HomeTwoPaneLayout's MultiLayeredTwoPaneView).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land")
class MultiLayerTwoPaneTest {
    /**
     * Nullable so that close() skips teardown when the test fails before building the activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun install() {
        PhoneInstall.installApp()
        // This is set before any activity is built, so home picks the multi-layer layout when it
        // is first created.
        AppPreferences.instance.layoutType = LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue
    }

    @After
    fun close() {
        // What the app's own threads started (the achievement sheet the saved drinks earn) runs before the screens close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // runCatching keeps a teardown failure from masking the test's result, and the final idle
        // flushes what destroy queued.
        controller?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun multiLayerHomeShowsTheInsightsPaneBesideIt() {
        ProfileStore.saveProfile(ProfileModel().apply { dailyWaterGoal = 64.0 }, ApplicationProvider.getApplicationContext())
        // Both drinks are saved before setup so they are already stored when the insights pane
        // first queries today's logs.
        listOf(10f, 6f).forEach { WaterSync.saveWater(WaterSync.TYPE_FOUR, CupWaterFactory.createWater(it, "Water", Date())) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The header is read from resources rather than written as a literal, so the check follows
        // the test's locale.
        val todaysLogs = activity.getString(R.string.str_today_s_logs)
        assertTrue("the insights pane's today's logs header", idle { todaysLogs in texts() })
        // the first log row's "Daily goal": its 10 fl oz against the 64 fl oz goal
        assertTrue("the first log's daily goal share", idle { "16%" in texts() })
        // The install's first drinks earn achievements, checked 3 s after home starts: their sheet opens, as on a phone, before the test closes.
        idle { achievementSheetOpen(activity) }
    }
}
