/*
 * Drives LogOtherDrinkActivity end to end: it opens the screen with a day extra, picks a drink
 * through the list's own click handler, and types on the Compose number pad by finding semantics
 * nodes by their text and invoking their click actions. install() first starts MainActivity and
 * polls until active other drinks exist, because the screen lists those. openAndEnter12 prepares
 * the screen and its input, and tap() then presses ADD. waitForTotal polls that day's stored total
 * until it moves or the tries run out. One test expects the paywall and no log without the
 * purchase flag; the other expects 12 in the user's unit, converted to US fl oz, added to
 * yesterday's total.
 */
package com.ralvotia.waterminder.screen.logOtherDrinkActivity

import android.content.Intent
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
import unnamed.AppPreferences
import unnamed.DateProvider
import unnamed.OtherDrinkQueries
import unnamed.LogOtherDrinkViewModel
import unnamed.ProfileSettingsRepository
import unnamed.ViewStateUpdater
import unnamed.WaterLogDao
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * Logging another drink on LogOtherDrinkActivity: pick a drink, type the amount
 * on the number pad, press ADD. Logging other drinks is a premium feature and no drink of this
 * screen is free (none is featured), so without the unlock the save opens the paywall and logs
 * nothing; for a purchased user the drink goes into the chosen day's total.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogOtherDrinkTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // as on a phone, the screen is reached from MainActivity, whose start seeds the drinks
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // This polls at most 20 rounds and stops idling as soon as active drinks exist; it does
        // not fail by itself if they never appear.
        repeat(20) { if (OtherDrinkQueries.getOtherDrinksByActive(true).isEmpty()) idle() }
    }

    private fun idle() {
        // This advances the main looper 500 ms, then sleeps 150 ms of real time so the save and
        // load threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(150)
    }

    /**
     * This collects every semantics node of every Compose root in the view tree, depth first. It
     * uses the unmerged tree so each text node keeps its own text rather than one merged into a
     * parent.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    /** Taps the screen's element showing [text], as a finger would (its click action). */
    private fun tap(activity: LogOtherDrinkActivity, text: String) {
        // first() throws if no node shows exactly this text, so a missing label fails the test
        // here.
        var node: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // Text nodes are often not clickable themselves, so the loop climbs to the nearest
        // ancestor that has an OnClick action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The action's Boolean result is asserted, so a click the handler reports as not handled
        // fails the test.
        assertTrue("no click on $text", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle()
    }

    /** Opens the screen for [day], waits for its drinks, picks a non-water drink and types 12. */
    private fun openAndEnter12(day: Date): Pair<LogOtherDrinkActivity, LogOtherDrinkViewModel> {
        // The day is passed as text in the app's own date format in the US locale, which is how
        // the screen expects the "selectedDate" extra.
        val dayText = SimpleDateFormat(DateProvider.dateUtils.getDateForamt(), Locale.US).format(day)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LogOtherDrinkActivity::class.java)
            .putExtra("selectedDate", dayText)
        val activity = Robolectric.buildActivity(LogOtherDrinkActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[LogOtherDrinkViewModel::class.java]
        // This polls up to 20 rounds until the view model has loaded its drink list.
        repeat(20) { if (viewModel.uiState.value.getItemList().isEmpty()) idle() }
        // Log entries, cups and water are skipped so the chosen item is another drink from the
        // list.
        val drink = viewModel.uiState.value.getItemList().first { !it.logEntry && !it.isCup && it.drinkId != "Water" }
        // the drink list's own click handler
        ViewStateUpdater(activity.getComposeView(), viewModel, 0).invoke(drink)
        idle()
        // The digits are tapped one at a time, so currentInput builds up from "1" to "12".
        listOf("1", "2").forEach { tap(activity, it) }
        assertEquals("12", viewModel.uiState.value.currentInput)
        return activity to viewModel
    }

    /** The save runs on a background thread; waits (up to [tries] steps) for the day's total to change. */
    private fun waitForTotal(day: Date, before: Float, tries: Int = 60): Float {
        // a day's total runs up to the moment given: ask at the day's last second
        val dayEnd = java.util.Calendar.getInstance().apply {
            // A day given as 09:15 becomes 23:59:59 the same day, so the total includes everything
            // logged later that day.
            time = day; set(java.util.Calendar.HOUR_OF_DAY, 23); set(java.util.Calendar.MINUTE, 59); set(java.util.Calendar.SECOND, 59)
        }.time
        return waitForDayTotal(dayEnd, before, tries)
    }

    private fun waitForDayTotal(day: Date, before: Float, tries: Int): Float {
        // This returns the first total that differs from before. With tries 0 nothing repeats and
        // the plain read below is returned, which is how the tests take their starting total.
        repeat(tries) {
            idle()
            val total = WaterLogDao.getDailyTotal(day)
            if (total != before) return total
        }
        return WaterLogDao.getDailyTotal(day)
    }

    @Test
    fun withoutTheUnlockAddOpensThePaywallAndLogsNothing() {
        assertFalse(AppPreferences.isFeatureLocked(unnamed.ProductId.LOG_OTHER_DRINKS))
        val today = Date()
        // The -1 is never compared here because tries is 0; the call is only a read of today's
        // current total.
        val before = waitForTotal(today, -1f, 0)
        val (activity, _) = openAndEnter12(today)
        tap(activity, "ADD")
        // The paywall is identified by its class name containing "Premium"; the started intent is
        // taken from the activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertTrue("paywall opened: $started", started?.component?.className?.contains("Premium") == true)
        // Ten rounds give a save time to land; an unchanged total then means nothing was logged.
        assertEquals(before, waitForTotal(today, before, 10), 0.0f)
        // The screen stays open behind the paywall instead of finishing as it does after a save.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPurchasedUserLogsTheDrinkIntoThatDaysTotal() {
        // the state a completed purchase leaves behind
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        // This is 24 hours before now, so the screen logs into the previous calendar day's total.
        val yesterday = Date(System.currentTimeMillis() - 24L * 3600 * 1000)
        val before = waitForTotal(yesterday, -1f, 0)
        val (activity, viewModel) = openAndEnter12(yesterday)
        // The selected item is captured before ADD so its hydration factor and id are still
        // available once the screen finishes.
        val drink = viewModel.uiState.value.selectedItem
        tap(activity, "ADD")
        val total = waitForTotal(yesterday, before)
        // the amount is typed in the user's unit; totals are kept in US fl oz
        val toUsOz = when (WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())) {
            // In the oz unit, 12 oz are divided by getUSOZTOOZ() to give US fl oz; the ml and L
            // units divide by getUSOZTOML() instead.
            WMApplication.WaterUnit.WaterUnitOz -> 1f / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitMl, WMApplication.WaterUnit.WaterUnitL -> 1f / WMApplication.getUSOZTOML()
            else -> 1f
        }
        // With a hydration factor of 0.5 in the US oz case, 12 adds 6 to the total, within 0.01.
        assertEquals(before + 12f * toUsOz * drink.hydrationFactor, total, 0.01f)
        // This checks that the save also records the drink as the last one logged, matched by its
        // id.
        assertTrue(AppPreferences.instance.lastDrinkLogged.contains(drink.drinkId))
        // The screen closes itself once the drink is saved.
        assertTrue(activity.isFinishing)
    }
}
