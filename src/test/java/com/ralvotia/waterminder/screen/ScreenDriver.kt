/*
 * Finds and drives Compose content across every window the process has open. roots reads the
 * window manager's private view list. nodes walks each root's views, and for every Compose root it
 * walks the unmerged semantics tree after a fresh measure and layout. idle alternates looper time
 * with real sleeps until a condition holds. tap and typeInSheet build on these to find a node by
 * its text or by its set-text action and invoke that node's semantics action.
 */
package com.ralvotia.waterminder.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.BottomSheetAchievementDialog
import java.time.Duration

/**
 * Reads and taps Compose screens in every window (the activity's and its sheets' dialog windows),
 * as the start command does for the activity's window.
 */
object ScreenDriver {
    /** Every window's root view. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        // WindowManagerGlobal is hidden, so its instance and its view list are reached by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        // A copy, so windows opening or closing later do not change the list being walked.
        return (field.get(global) as List<View>).toList()
    }

    fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // Pre-order: a node comes before its children.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Laying out first keeps the semantics current. The unmerged tree shows nodes that a
        // clickable parent would otherwise merge.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        // Child views are searched too, so Compose views nested inside ordinary layouts are found.
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    fun allNodes(): List<SemanticsNode> = roots().flatMap { nodes(it) }

    /**
     * Only the Text property is read, not editable field contents.
     */
    fun texts(): List<String> = allNodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Runs the main looper (and real time, for background loads) until [until] holds, 30 s of clock at most. */
    fun idle(until: () -> Boolean): Boolean {
        // Each round idles 500 ms of looper clock, sleeps 100 ms of real time, then checks. 60
        // rounds give 30 s of clock and about 6 s of sleep, with one last check after them.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            if (until()) return true
        }
        return until()
    }

    /** Taps the first node showing [text] (through its clickable parent). */
    fun tap(text: String) {
        // The first match in window order, then in tree order.
        var node: SemanticsNode? = allNodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        assertTrue("'$text' on screen: ${texts()}", node != null)
        // Climbs to the nearest ancestor with a click action. If none has one, node ends null and
        // the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The click action returns whether it was handled, and the test requires true.
        assertTrue("'$text' is tappable", node!!.config[SemanticsActions.OnClick].action!!.invoke())
    }

    /** Types [text] into the open input sheet and taps its check button (the right one of its two). */
    fun typeInSheet(text: String) {
        val hasField = { ns: List<SemanticsNode> -> ns.any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val opened = idle { hasField(allNodes()) }
        assertTrue("an input sheet opens: ${texts()}", opened)
        // The first window holding a field, and the first field in it.
        val field = roots().map { nodes(it) }.first(hasField).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // One round, so the new text is applied before the check button is pressed.
        idle { true }
        // Clickable nodes that are not fields in that same window. The one whose left edge is
        // furthest right is the check button.
        val check = roots().map { nodes(it) }.first(hasField)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .maxBy { it.boundsInRoot.left }
        check.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the sheet's field to disappear, and the result is not checked.
        idle { !hasField(allNodes()) }
    }

    /**
     * Whether [activity] shows the achievement sheet opened in full: its show listener has run, so a
     * test that closes the screen after this leaves no show message queued for a destroyed sheet.
     */
    fun achievementSheetOpen(activity: FragmentActivity) = activity.supportFragmentManager.fragments.any {
        // Expanded is the state the show listener leaves behind, so a sheet merely added does not
        // count.
        it is BottomSheetAchievementDialog && (it.dialog as? BottomSheetDialog)?.behavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
