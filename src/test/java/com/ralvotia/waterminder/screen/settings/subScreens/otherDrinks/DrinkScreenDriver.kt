/*
 * Drives Compose screens under Robolectric by gathering semantics nodes from the activity's window
 * and from any window it owns, then reading their texts and firing their click or set-text
 * actions, idling the paused main looper after each step. Each query walks the live trees again,
 * so it sees the latest layout. tap and startedForResult share the activity's queue of started
 * intents: tap empties that queue before clicking, so startedForResult sees only what the tap
 * launched.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives a Compose screen as a finger would: texts, taps on them, typing into fields. */
object DrinkScreenDriver {
    /**
     * Compose keeps its main-thread dispatcher (and frame clock) in a static: made in an earlier
     * test of the same JVM it still waits on that test's Choreographer, so no effect or
     * recomposition would run. A test's @Before gives it one on this test's Choreographer.
     */
    fun freshComposeMainDispatcher() {
        // Reads, through reflection, the lazy that holds Compose's main dispatcher. If the lazy
        // was never initialised there is nothing to replace, since its first use in this test
        // builds the dispatcher here. Otherwise the singleton lambda that builds the dispatcher
        // runs again, and its result is written into the lazy's _value field.
        val dispatcher = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val lazy = dispatcher.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!lazy.isInitialized()) return
        val make = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2")
        val fresh = (make.getField("INSTANCE").apply { isAccessible = true }.get(null) as () -> Any?).invoke()
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, fresh)
    }

    fun idle() {
        // Advances the paused main looper's clock by 500 ms and runs whatever falls due, then
        // sleeps 100 ms so background threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** Lets the main looper and the background threads run until [done] holds (about 10 s at most). */
    fun waitFor(done: () -> Boolean): Boolean {
        // Runs up to 40 rounds, each checking [done] before idling; the final check after the loop
        // catches a result posted during the last idle.
        repeat(40) { if (done()) return true; idle() }
        return done()
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            // Measuring and laying out before the walk keeps the semantics tree in step with the
            // latest state; nodes are collected depth-first, parents before their children.
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(activity.window.decorView)
        // dialogs, sheets and menus open windows of their own over the activity's
        val token = activity.window.decorView.applicationWindowToken
        // The decor view is skipped because it was walked above. Another window counts when it
        // shares the activity's application window token, or when its context unwraps to this
        // activity; the second test alone decides when the token is null.
        windows().filter { it !== activity.window.decorView && ((token != null && it.applicationWindowToken == token) || owner(it.context) === activity) }.forEach(::roots)
        return out
    }

    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    fun shows(activity: Activity, text: String): Boolean = texts(activity).any { it == text }

    /** Taps the element showing [text] (its click action or its nearest clickable parent's); [occurrence] picks among several. */
    fun tap(activity: Activity, text: String, occurrence: Int = 0) {
        // Only an exact match among a node's Text values counts. getOrNull(occurrence) gives null
        // when there are fewer matches, and the assertion then prints the screen's texts.
        var node: SemanticsNode? = nodes(activity).filter { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }.getOrNull(occurrence)
        assertTrue("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}", node != null)
        // Text often sits on a child of the clickable row, so the search climbs to the nearest
        // ancestor that has an OnClick action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // screens started before (by other screens) are not this tap's
        val app = shadowOf(activity.application)
        // Each call pops one queued intent. The || drains the application's queue first and then
        // the activity's for-result queue, until both are empty.
        while (app.nextStartedActivity != null || shadowOf(activity).nextStartedActivityForResult != null) { /* drained */ }
        assertTrue("no click on $text", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle()
    }

    /** The screen of class [cls] that [activity] started for a result last (other starts are skipped). */
    fun startedForResult(activity: Activity, cls: Class<*>): Intent {
        val started = mutableListOf<Intent>()
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: break
            // Entries are popped as they are read, so non-matching starts are used up as well and
            // kept only for the failure message; classes are compared by their fully qualified
            // name.
            if (next.intent.component?.className == cls.name) return next.intent
            started += next.intent
        }
        throw AssertionError("${activity.javaClass.simpleName} started no ${cls.simpleName}: $started")
    }

    /** Types [text] into the first text field of the screen. */
    fun type(activity: Activity, text: String) {
        waitFor { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Takes the first SetText node in tree order; the error lists every node's semantics keys
        // to show what the screen offers instead.
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: throw AssertionError("no text field on ${activity.javaClass.simpleName}: " + nodes(activity).map { n -> n.config.map { it.key.name } })
        assertTrue(field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)))
        idle()
    }

    /**
     * Taps the last unlabelled button (an icon) of the sheet or dialog holding the text field, as
     * the check mark that confirms the typed value.
     */
    fun confirmField(activity: Activity) {
        // Unlike type, this uses the last text field and then climbs to the root of its tree, so
        // the icon search stays inside that field's own window.
        val field = nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        var root = field
        while (root.parent != null) root = root.parent!!
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root)
        // Relies on the confirming check mark being the last text-less, non-editable clickable in
        // depth-first order.
        val icon = all.last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsActions.SetText) == null &&
                n.config.getOrNull(SemanticsProperties.Text) == null
        }
        assertTrue(icon.config[SemanticsActions.OnClick].action!!.invoke())
        idle()
    }

    /**
     * Activity is tested first because an Activity is itself a ContextWrapper; unwrapping stops at
     * null or at a context that is neither type.
     */
    private fun owner(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    /** The root views of every window shown (WindowManagerGlobal's list). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>).filter { it.isAttachedToWindow }
    }
}
