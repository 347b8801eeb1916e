/*
 * Adds two drink logs, then drives the reset-data screen through its Compose row and three popups,
 * and finally checks that the logs are gone. install restarts Compose's UI dispatch, prepares the
 * app and waits for cups to load before any screen is built. clickRow finds rows in the Compose
 * semantics tree, while clickButton walks the ordinary view tree that the popups use. idle
 * advances the main looper and waits briefly in real time, and the test repeats it until each step
 * takes effect.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.resetData

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.WaterLogDao
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Reset data: on the reset-data screen, "Reset all data" and its two
 * confirmations remove the drink logs.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetDataTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        // Done before any activity is built, so the Compose screens built later start with a reset
        // dispatcher.
        restartComposeDispatch()
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
    }

    /** Compose's UI dispatch restarted, as HealthSyncTest explains. */
    private fun restartComposeDispatch() {
        val cls = AndroidUiDispatcher::class.java
        // Makes a private field of AndroidUiDispatcher readable; a renamed field would fail here
        // with NoSuchFieldException.
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        // The Main context's interceptor is the dispatcher instance whose fields the next lines
        // change.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Clearing both scheduled flags lets the dispatcher schedule new work again, and posting
        // its callback runs whatever is already queued.
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        (field("handler").get(main) as Handler).post(field("dispatchCallback").get(main) as Runnable)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** Clicks the screen's Compose row showing the text; false while it is not shown. */
    private fun clickRow(root: View, text: String): Boolean {
        var found: SemanticsNode? = null
        fun walk(n: SemanticsNode) {
            // Pre-order search; the null check keeps the first node whose text list has an exact
            // match, but the walk still visits every child.
            if (found == null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) found = n
            n.children.forEach(::walk)
        }
        fun roots(v: View) {
            // Layout is forced before each semantics tree is read, so the nodes match the current
            // screen.
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(root)
        var target = found
        // Climbs from the text node to the nearest ancestor that has OnClick, because the text is
        // often a child of the clickable row.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // Returns the click action's own Boolean result, or false when no text node or no
        // clickable ancestor was found.
        return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Clicks the popup button with the text (a plain view over the screen). */
    private fun clickButton(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (clickButton(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun resetAllDataRemovesTheLogs() {
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        repeat(2) { WaterSync.TYPE_TWO.addCup(cup) }
        repeat(20) { if (WaterLogDao.getTodayLogRecords().size < 2) idle() }
        assertEquals(2, WaterLogDao.getTodayLogRecords().size)

        val activity = Robolectric.buildActivity(ResetDataActivity::class.java).setup().get()
        val root = activity.window.decorView
        var opened = false
        // Up to 20 attempts, each idling first, until the row is found and its click succeeds.
        repeat(20) { if (!opened) { idle(); opened = clickRow(root, "Reset all data") } }
        assertTrue(opened)
        idle()
        // the first popup's action button, then "Yes", then the reminders' "OK"
        assertTrue(clickButton(root, "Reset all data"))
        idle()
        assertTrue(clickButton(root, "Yes"))
        idle()
        assertTrue(clickButton(root, "OK"))
        idle()

        assertEquals(0, WaterLogDao.getTodayLogRecords().size)
        // the open main screen gets the reset broadcast and is made anew a second later
        repeat(4) { idle() }
    }
}
