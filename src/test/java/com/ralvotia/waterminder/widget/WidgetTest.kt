/*
 * Checks the RemoteViews home-screen widgets under Robolectric. OneUpdateAtATime replaces the
 * widget manager shadow, so updates arriving from several threads are applied one after another.
 * The test opens the home screen, waits for its cup list, creates five widgets on a loading
 * layout, and waits for each to be drawn; assertShows then compares intake, percentage and
 * remaining texts against the 64 oz goal. It logs a cup through the home tab's state, waits for
 * the widgets to redraw, then clicks the cup widget's second cup and checks both the total and the
 * broadcast it sent.
 */
package com.ralvotia.waterminder.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.widget.character.CharacterWidget
import com.ralvotia.waterminder.widget.cup.NewAppWidget
import com.ralvotia.waterminder.widget.horizontalProgress.HorizontalProgressWidget
import com.ralvotia.waterminder.widget.hydration.CurrentHydrationWidget
import com.ralvotia.waterminder.widget.ring.RingWidget
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.widget.RemoteViews
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.DecimalFormatType
import unnamed.HydrateButtonState
import unnamed.HydrateFragment
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.WaterLogDao
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import java.time.Duration
import java.util.Date
import kotlin.math.roundToInt

/**
 * The home screen's side of widget updates: like a launcher's widget host, it applies one update at
 * a time (the widgets send theirs from background threads).
 */
@Implements(AppWidgetManager::class)
class OneUpdateAtATime : ShadowAppWidgetManager() {
    /**
     * Synchronized on the shadow, so two threads never apply RemoteViews at the same time; the
     * work itself is the normal shadow behaviour.
     */
    @Implementation
    @Synchronized
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) = super.updateAppWidget(appWidgetId, views)

    /**
     * Holds the same lock as the single-id form, so the two forms also exclude each other.
     */
    @Implementation
    @Synchronized
    override fun updateAppWidget(appWidgetIds: IntArray, views: RemoteViews) = super.updateAppWidget(appWidgetIds, views)
}

/**
 * Home-screen widgets: each placed widget shows today's intake, percentage and
 * remaining amount; a drink logged in the app redraws them; a tap on a cup of the cup widget logs
 * that cup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [OneUpdateAtATime::class])
class WidgetTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        // Gives Robolectric's media player info for any source, so media the app prepares does not
        // fail.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // An onboarded install: the profile onboarding stores, with a goal of 64 US oz.
        val profile = ProfileSettingsRepository.getInstance().getProfile()!!
        profile.dailyWaterGoal = 64.0
        profile.uniqueId = ProfileModel.Companion(null).profileDefaultId
        ProfileStore.saveProfile(profile, app)
        ProfileSettingsRepository.getInstance().loadProfile()
    }

    /** Lets the main looper and the background threads run until [done] holds (about 30 s at most). */
    private fun waitFor(done: () -> Boolean) {
        // Each round advances fake main-looper time by 600 ms, checks done, then sleeps 100 ms of
        // real time; after 40 rounds it gives up without failing.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Empty when the widget has not been drawn or lacks that view, so comparisons fail with a
     * message instead of throwing.
     */
    private fun text(widget: View?, id: Int): String = widget?.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /**
     * Formats an amount with the app's one-decimal format, so expected texts match however that
     * format renders.
     */
    private fun oneDigit(value: Float): String = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL).format(value)

    /** What each text widget shows for [total] US oz drunk of the 64 oz goal (a fresh install's unit is US oz). */
    private fun assertShows(manager: ShadowAppWidgetManager, ids: Map<String, Int>, total: Float) {
        // For example, a total of 16 gives 16 × 100 / 64 = 25, so "25%", and a remaining of 48 in
        // one-decimal form.
        val percent = "${(total * 100f / 64f).roundToInt()}%"
        val remaining = oneDigit(64f - total)
        val cup = manager.getViewFor(ids.getValue("cup"))
        // The cup widget must match exactly: the amount with an oz suffix, the percentage, and the
        // remaining label followed by the amount and oz.
        assertEquals("${oneDigit(total)}oz", text(cup, R.id.tvInTake))
        assertEquals(percent, text(cup, R.id.tvPercentage))
        assertEquals("${app.getString(R.string.Remaining_KEY)} ${remaining}oz", text(cup, R.id.tvRemaining))
        // The ring and horizontal widgets are checked loosely. The percentage may sit in its own
        // view or inside the intake text, so the two are joined before looking for it.
        for (name in listOf("ring", "horizontal")) {
            val view = manager.getViewFor(ids.getValue(name))
            assertTrue("$name intake: ${text(view, R.id.tvInTake)}", text(view, R.id.tvInTake).startsWith(oneDigit(total)))
            assertTrue("$name percentage", (text(view, R.id.tvPercentage) + text(view, R.id.tvInTake)).contains(percent))
            assertTrue("$name remaining: ${text(view, R.id.tvRemaining)}", text(view, R.id.tvRemaining).contains(remaining))
        }
        val hydration = manager.getViewFor(ids.getValue("hydration"))
        assertTrue("hydration intake: ${text(hydration, R.id.tvInTake)}", text(hydration, R.id.tvInTake).startsWith(oneDigit(total)))
        // The hydration widget's remaining view is only checked to mention the goal of 64.
        assertTrue("hydration goal: ${text(hydration, R.id.tvRemaining)}", text(hydration, R.id.tvRemaining).contains("64"))
    }

    @Test
    fun widgetsShowTodayFollowTheAppAndLogTappedCups() {
        // The app is open on its home tab (its first start stores the default cups); its start-up
        // widget refresh has run.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first page of the home adapter is the hydrate tab, whose state is used to log below.
        val home = activity.adapter.fragments[0] as HydrateFragment
        var state: HydrateButtonState? = null
        waitFor {
            // Reading the view model can throw before the fragment is ready; runCatching turns
            // that into "not ready yet".
            state = runCatching { home.getHydrateBottomViewModel() }.getOrNull()
            state?.cupsDataList?.isNotEmpty() == true
        }
        // Two more seconds let the start-up widget refresh finish before widgets are created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val cups = CupRepository.loadCups(app, true)

        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Each widget starts on the loading layout until its provider's update replaces it.
        val ids = mapOf(
            "cup" to manager.createWidget(NewAppWidget::class.java, R.layout.widget_loading_layout),
            "ring" to manager.createWidget(RingWidget::class.java, R.layout.widget_loading_layout),
            "horizontal" to manager.createWidget(HorizontalProgressWidget::class.java, R.layout.widget_loading_layout),
            "hydration" to manager.createWidget(CurrentHydrationWidget::class.java, R.layout.widget_loading_layout),
            "character" to manager.createWidget(CharacterWidget::class.java, R.layout.widget_loading_layout),
        )
        // Without size options the cup widget shows up to five cups.
        fun cupRow() = manager.getViewFor(ids.getValue("cup"))?.findViewById<android.view.ViewGroup>(R.id.linearLayout1)
        // Ready when every widget except the character one has an intake view and the cup row
        // holds min(5, cups) children. For example, with 7 cups the row must hold 5, and with 3 it
        // holds 3.
        waitFor { ids.values.all { manager.getViewFor(it)?.findViewById<View>(R.id.tvInTake) != null || it == ids["character"] } && cupRow()?.childCount == minOf(5, cups.size) }
        assertShows(manager, ids, 0f)
        // Widgets are not bought: the character widget shows its lock.
        waitFor { manager.getViewFor(ids.getValue("character"))?.findViewById<View>(R.id.frame_lock) != null }
        // The lock frame must be visible, not merely present.
        assertEquals(View.VISIBLE, manager.getViewFor(ids.getValue("character"))!!.findViewById<View>(R.id.frame_lock)!!.visibility)

        // A cup logged on the home tab redraws every widget.
        val cup = state!!.cupsDataList[0].commonCup
        // Logs the first cup as a tap on the home tab would, with the activity as context.
        state!!.logCup(0, cup, activity)
        // For example, an 8 oz cup with factor 1.0 logs 8.
        val logged = cup.cupsize * cup.hydrationFactor
        // Waits for the hydration and cup widgets to show the new amount and for the cup row to be
        // back at full length before anything in it is clicked.
        waitFor { text(manager.getViewFor(ids.getValue("hydration")), R.id.tvInTake).startsWith(oneDigit(logged)) && text(manager.getViewFor(ids.getValue("cup")), R.id.tvInTake) == "${oneDigit(logged)}oz" && cupRow()?.childCount == minOf(5, cups.size) }
        assertShows(manager, ids, logged)

        // A tap on the cup widget's second cup logs that cup (waterminder://cup/<widget>/1).
        val second = cups[1] as CommonCup
        val row = cupRow()!!
        assertEquals("the widget shows the cups", minOf(5, cups.size), row.childCount)
        // Clicks the second item's llMain view, which sends the cup broadcast checked below.
        row.getChildAt(1).findViewById<View>(R.id.llMain)!!.performClick()
        val expected = logged + second.cupsize * second.hydrationFactor
        // Waits with a small tolerance, then asserts the exact sum.
        waitFor { WaterLogDao.getDailyTotal(Date()) >= expected - 0.01f }
        assertEquals(expected, WaterLogDao.getDailyTotal(Date()), 0.01f)
        // Robolectric records sent broadcasts, so the intent is found by its data, which is built
        // from the cup widget's own id.
        assertNotNull(shadowOf(app).broadcastIntents.firstOrNull { it.data.toString() == "waterminder://cup/${ids["cup"]}/1" })
    }
}
