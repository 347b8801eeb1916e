/*
 * Drags the first row on My cups one row down with synthetic touch events and checks that the cup
 * order home reads from CupRepository swaps its first two ids. Screens opened through open are
 * recorded. After the test they are closed newest first, their queued main-thread work is run and
 * ComposeMainDispatch is reset. waitFor polls by idling the main looper, nodes collects the
 * Compose semantics nodes under a view, and touch sends one event of the gesture and lets the
 * looper run.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.CupRepository
import java.time.Duration

/** My cups: dragging a cup's handle reorders the cups, and home's cups follow. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CupOrderTest {
    @Before
    fun install() {
        PhoneInstall.installApp()
    }

    /** Screens this test opened; closed after it, so none of them keeps composing in the next test. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    @After
    fun close() {
        // Newest screens close first, in the order they sit on top of each other; runCatching
        // keeps one failing teardown from skipping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs what the closed screens left queued (Compose's main-thread dispatches), so no
        // dispatch is dropped when the next test starts on a cleared main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 40 rounds, each idling 500 ms of looper time and sleeping 100 ms of real time, for
        // at most 20 s of looper time and 4 s of wall time. On timeout it returns without failing,
        // so callers assert afterwards.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Layout is forced before reading semantics, so texts and bounds are current. Ordinary
        // child views are searched too, so Compose views nested in layouts are found.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    private fun node(activity: Activity, text: String) = nodes(activity.window.decorView).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, down: Long) {
        // All events of one drag share the down time, which ties the moves and the lift to the
        // same press; the event is recycled once dispatched.
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        // A short idle after each event lets the screen's pointer handling and recomposition run
        // before the next event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun homeOrder(app: WMApplication) = CupRepository.loadCups(app, true).map { (it as CommonCup).id }

    @Test
    fun draggingACupDownMovesItOnHome() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        open(MainActivity::class.java)
        // At least two cups are needed for the swap; MainActivity's start stores them.
        waitFor { CupRepository.loadCups(app, true).size > 1 }
        val before = homeOrder(app)
        val cups = CupRepository.loadCups(app, true).map { it as CommonCup }

        val screen = open(MyCupsActivity::class.java)
        // The rows show display names, so the raw cup names are mapped the same way before
        // searching.
        val first = OtherDrinkModel.getDrinkNameForDisplay(cups[0].cupName, app)
        val second = OtherDrinkModel.getDrinkNameForDisplay(cups[1].cupName, app)
        waitFor { node(screen, first) != null && node(screen, second) != null }
        assertTrue("$first, $second in " + nodes(screen.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } },
            node(screen, first) != null && node(screen, second) != null)
        val firstRow = node(screen, first)!!.boundsInWindow
        val secondRow = node(screen, second)!!.boundsInWindow
        // The first cup's row is checked to lie above the second's, so a downward drag is the
        // right direction.
        assertTrue("rows in order: $firstRow $secondRow", firstRow.top < secondRow.top)

        // The drag handle is the menu icon at the row's end; drag it one row down, past the
        // second cup's centre.
        val view = screen.myCupsComposeView
        // The touch lands 40 dp in from the view's right edge, where the handle sits; at density 2
        // that is 80 px.
        val x = view.width - 40f * screen.resources.displayMetrics.density
        val y = firstRow.center.y
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, x, y, down)
        // Worked case: centres at 100 and 160 px give a drag of 70 px. Each of the ten moves then
        // adds 7 px, and the last move and the lift land 10 px past the second centre.
        val distance = secondRow.center.y - firstRow.center.y + 10f
        for (step in 1..10) touch(view, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, down)
        touch(view, MotionEvent.ACTION_UP, x, y + distance, down)

        // Worked case: a home order of a, b, c is expected to become b, a, c.
        val expected = listOf(before[1], before[0]) + before.drop(2)
        waitFor { homeOrder(app) == expected }
        assertEquals(expected, homeOrder(app))
    }
}
