/*
 * Drives the app under Robolectric from system properties. start installs the credential, Health
 * Connect and network set-up, stores preferences, runs any host jobs through HostRuns, then
 * launches an activity and alternates each step with settle and printScreen. Every step reads the
 * screen the same way: windows gathers the attached window roots, views and screenNodes walk them
 * for what is really visible, and screenTexts feeds both the printout and settle's stability test.
 * The shared state is controllers, shot and toasts.
 */
package com.ralvotia.waterminder

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): starts the app under Robolectric as a phone would and prints the
 * screen. Not a test: surefire runs it only when asked with -Dtest=AppStarter. System properties:
 *   start  a component class name or a VIEW URI (default: the manifest's launcher activity)
 *   prefs  key=value pairs, comma separated, stored in the app's preferences before the start
 *          (true/false are stored as booleans, i:N as an int, f:N as a float, anything else as text)
 *   tap    steps in order, separated by |: a text to tap (scrolled to when below the fold), or
 *          type:<text> to type into the focused field (or the screen's first text field)
 *   type   text to type into the focused field (after the taps)
 *   account  the Google account the phone's credential provider signs in with (none: no account)
 * and, for the app's code that a host runs instead of a user (then no screen starts unless asked):
 *   watch     amounts (US fl oz), separated by |: each a log item from a watch, as the data layer
 *             hands it to DataLayerListenerServicePhone; today's total is printed after each
 *   function  app function ids (the part after ...appfunctions. is enough), separated by |: each
 *             found in the app's registry, run with -Dargs, its result printed
 *   args      name=value,... for each function (groups separated by | as the functions are)
 *   widget    home-screen widget provider classes, separated by |: each bound and updated as the
 *             launcher does; its texts are printed and it is drawn
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a phone's screen (Robolectric's default is 320x470 dp)
@Config(qualifiers = "w411dp-h891dp")
class AppStarter {
    /**
     * Every activity launched, in order. current picks the newest one that is not finishing, and
     * windows uses their decor views to tell activity windows apart from sheets and dialogs.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Numbers the screenshot files. Each screenshot call uses the value and then advances it, so
     * the files run start-0.png, start-1.png and so on.
     */
    private var shot = 0
    /**
     * How many of the application's shown toasts have already been printed. printScreen prints
     * only the toasts past this count.
     */
    private var toasts = 0

    @Test
    fun start() {
        // These installs come before the preferences and before any launch, so the app finds the
        // services in place from its first code on.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // the phone's credential provider (CredentialHost), signed in to -Daccount or to no account
        CredentialHost.install(System.getProperty("account")?.takeIf { it.isNotBlank() })
        PhoneInstall.connectInternet()
        // no Health Connect provider runs here: its stand-in (HealthConnectStandIn) does
        HealthConnectStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Preferences are written before anything runs, so the app reads them on its very first
        // start.
        System.getProperty("prefs")?.takeIf { it.isNotBlank() }?.let { storePrefs(it) }
        val start = System.getProperty("start")?.takeIf { it.isNotBlank() }
        // Each of watch, function and widget that is set counts as a host job, and all of them run
        // through HostRuns before any screen starts.
        val hosts = listOf("watch", "function", "widget").filter { !System.getProperty(it).isNullOrBlank() }
        if (hosts.isNotEmpty()) {
            // Frames are paused from this point, so host jobs, like later screens, get frames only
            // as settle moves the clock.
            ShadowChoreographer.setPaused(true)
            HostRuns(this).run()
            // When host jobs ran and neither start nor tap is given, nothing is launched. A tap on
            // its own still launches the default screen.
            if (start == null && System.getProperty("tap").isNullOrBlank()) return
        }
        // Choosing the intent: with no start, the package's launch intent is used, or a
        // MAIN/LAUNCHER intent limited to the package when there is none. A value containing ://
        // becomes a VIEW URI. Anything else is taken as a class name inside the app's package.
        val intent = when {
            start == null -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            start.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.packageName)
            else -> Intent().setComponent(ComponentName(app.packageName, start))
        }
        // The splash (the launcher) runs on self-driven frames; any other first screen, like
        // every later one, gets frames with the clock (see settle).
        if (start != null) ShadowChoreographer.setPaused(true)
        launch(intent)
        settle()
        printScreen("start")
        // Blank steps, such as those left by a trailing |, are skipped. A step that finds nothing
        // prints a note, and the run goes on with the next step.
        System.getProperty("tap")?.split("|")?.filter { it.isNotBlank() }?.forEach { step ->
            if (step.startsWith("type:")) type(step.removePrefix("type:"))
            else if (!tap(step)) println("== no tappable '$step' on screen")
            settle()
            // a Health Connect permission request is answered as the user allowing it
            if (HealthConnectStandIn.answerPermissionRequest(current())) settle()
            printScreen(if (step.startsWith("type:")) "type '${step.removePrefix("type:")}'" else "tap '$step'")
        }
        System.getProperty("type")?.let { text ->
            type(text)
            settle()
            printScreen("type '$text'")
        }
    }

    /**
     * Example: a=true,b=i:3,c=f:1.5,d=hi stores a boolean true, the int 3, the float 1.5 and the
     * text hi. A value such as i:x throws NumberFormatException before commit, so nothing from the
     * spec is stored.
     */
    private fun storePrefs(spec: String) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the file the app's preferences live in (WMApplication.getPreferences)
        val editor = app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE).edit()
        for (pair in spec.split(",")) {
            // limit = 2 keeps any further = in the value, so k=a=b stores the text a=b under k.
            val (k, v) = pair.split("=", limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
            // purchases are the store's to grant: the command stores none (AppPreferences.isFeatureLocked's keys)
            if (k in PURCHASE_KEYS) { println("== not stored: $k (a purchase)"); continue }
            when {
                // Only the exact lowercase words become booleans; True or TRUE is stored as text.
                v == "true" || v == "false" -> editor.putBoolean(k, v.toBoolean())
                v.startsWith("i:") -> editor.putInt(k, v.substring(2).toInt())
                v.startsWith("f:") -> editor.putFloat(k, v.substring(2).toFloat())
                else -> editor.putString(k, v)
            }
        }
        // commit writes synchronously, so the values are in place before the app's first read.
        editor.commit()
    }

    /**
     * Resolves the intent to one of the app's activities and runs it through Robolectric's setup
     * (create, start, resume, visible). An intent that nothing resolves stops the run with an
     * error.
     */
    private fun launch(intent: Intent) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = app.packageManager.resolveActivity(intent, 0)
            ?: error("no activity of the app handles $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.activityInfo.name) as Class<out Activity>
        // The intent is given the resolved component, so the activity receives an explicit intent
        // naming itself.
        intent.component = ComponentName(app.packageName, info.activityInfo.name)
        // The controller is added only after setup returns, so an activity whose creation throws
        // is never kept.
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Lets the app's work finish as on a phone: the main looper and its frames on the clock, and the
     * app's own threads (executors, coroutines, WorkManager) in real time beside it, starting the
     * activities it opens, until the screen has stayed the same for 6 s of clock (the app's longest
     * waits between the steps of its animations are 5 s; 90 s of clock at most). While a background
     * thread is at work (an outside call: network, billing) the clock runs no faster than real time,
     * so the app's timeouts on the main looper cannot fire before the call answers.
     */
    internal fun settle(until: () -> String = { screenTexts().joinToString("\n") }) {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // last holds the previous screen text. still counts consecutive unchanged rounds. since is
        // the real time at which the text last changed, and tick is the real time of the previous
        // round.
        var last = ""
        var still = 0
        var since = System.nanoTime()
        var tick = since
        // At most 90 rounds of at most 1 s of clock each, which gives the 90 s limit.
        repeat(90) {
            // The real time spent since the previous round, measured by swapping tick for the
            // current nanoTime.
            val real = Duration.ofNanos(-tick + System.nanoTime().also { tick = it })
            // A busy round moves the clock by that real time, capped at 1 s; for example, 400 ms
            // of real time advances the clock 400 ms. An idle round always moves it a full second.
            shadowOf(Looper.getMainLooper()).idleFor(if (busy()) real.coerceAtMost(Duration.ofSeconds(1)) else Duration.ofSeconds(1))
            // The sleep gives the app's own threads real time to run between clock steps.
            Thread.sleep(150)
            val next = app.nextStartedActivity
            if (next != null) {
                val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
                // An activity that resolves outside the app's package is only reported, never
                // launched.
                if (ctx.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName != ctx.packageName) {
                    println("== started outside the app: $next")
                } else {
                    // Frames come with the clock from here on, as on a phone: otherwise each frame's
                    // vsync moves Robolectric's clock on by itself, and an endless animation on the
                    // next screen never lets the looper idle.
                    ShadowChoreographer.setPaused(true)
                    launch(next)
                }
                // A new screen resets the unchanged count, and return@repeat skips this round's
                // comparison and moves on to the next round.
                still = 0
                return@repeat
            }
            // The default until compares the joined screen texts, but a caller can pass any other
            // snapshot to wait on.
            val now = until()
            // the app's delays in coroutines run in real time: the screen stays the same for 2.5 s
            // of it too (the goal text pops in 1.2 s + 0.7 s after the goal page opens)
            if (now == last && !busy() && ++still >= 6 && System.nanoTime() - since > 2_500_000_000L) return
            // Any change restarts both the round count and the real-time start.
            if (now != last) { still = 0; since = System.nanoTime() }
            last = now
        }
    }

    /**
     * Whether the app's background threads (coroutine workers, executors, WorkManager) are still at
     * work, or hold a task scheduled for later (as RevenueCat delays its network calls).
     */
    private fun busy(): Boolean = Thread.getAllStackTraces().any { (it, stack) ->
        it !== Thread.currentThread() && (it.state == Thread.State.RUNNABLE || it.state == Thread.State.TIMED_WAITING &&
            stack.any { f -> f.className.endsWith("DelayedWorkQueue") && f.methodName == "take" }) &&
            Regex("DefaultDispatcher|pool-|AsyncTask|arch_disk_io|WM\\.|Executor").containsMatchIn(it.name)
    }

    /**
     * The newest activity that is not finishing. When every activity is finishing, it falls back
     * to the last one launched.
     */
    private fun current(): Activity =
        controllers.map { it.get() }.lastOrNull { !it.isFinishing } ?: controllers.last().get()

    /** The screen's windows, topmost first: the sheets, dialogs and pickers it opened, then its activity's. */
    private fun windows(): List<View> {
        // Reads WindowManagerGlobal's hidden list of every added root view by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        val decors = controllers.map { it.get().window.decorView }
        // Activity decor views are dropped and detached roots are ignored. The rest are reversed
        // so the last added comes first, and the current activity's decor goes at the end, so
        // older activities' windows never appear.
        return all.filter { it !in decors && it.isAttachedToWindow }.reversed() + current().window.decorView
    }

    /**
     * Depth-first collection that does not stop at a root, so Compose roots nested inside another
     * view tree are found too.
     */
    private fun composeRoots(v: View, out: MutableList<ViewRootForTest>) {
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
    }

    /** The shown views: visible and on screen (not on a pager's other pages). */
    private fun views(v: View, out: MutableList<View>) {
        // A view that fails either test is dropped together with its whole subtree.
        if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect())) return
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
    }

    /**
     * Depth-first listing, with each parent placed before its children.
     */
    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += n
        n.children.forEach { nodes(it, out) }
    }

    private fun nodeText(n: SemanticsNode): String? {
        // A node's text is its Text entries, then its editable text, then its content
        // descriptions, joined by spaces. For example, text Save with description Save icon reads
        // Save Save icon.
        val parts = n.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // A blank join gives null, so nodes with nothing readable drop out of every mapNotNull
        // caller.
        return parts.joinToString(" ").takeIf { it.isNotBlank() }
    }

    /** Compose's own test of a node drawn fully transparent (as content faded out is). */
    private val transparent = SemanticsNode::class.java.methods.firstOrNull { it.name.startsWith("isTransparent") }

    private fun screenNodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        windows().forEach { composeRoots(it, roots) }
        // laid out first, as the Compose test rule does: new content is otherwise laid out only when drawn
        roots.forEach { it.measureAndLayoutForTest() }
        // only what is on screen: a root on a pager's other page or a node scrolled away is not
        return roots.filter { it.view.isShown && it.view.getGlobalVisibleRect(Rect()) }.flatMap { r ->
            val shown = Rect().also { r.view.getGlobalVisibleRect(it) }
            // The root's position in its window turns boundsInRoot into window coordinates for the
            // overlap test. For example, a root at y 200 with a node whose top is 50 is tested
            // from y 250.
            val at = IntArray(2).also { r.view.getLocationInWindow(it) }
            // The unmerged tree is used, so each text node is seen on its own rather than folded
            // into its clickable parent.
            mutableListOf<SemanticsNode>().also { nodes(r.semanticsOwner.unmergedRootSemanticsNode, it) }.filter { n ->
                val b = n.boundsInRoot
                // A node is kept only when it is placed, not reported transparent, has nonzero
                // width and height, and overlaps the root's visible rectangle. When the
                // transparency method is absent, transparent is null and no node is dropped for
                // transparency.
                n.layoutInfo.isPlaced && transparent?.invoke(n) != true && b.width > 0 && b.height > 0 && shown.intersects(at[0] + b.left.toInt(), at[1] + b.top.toInt(), at[0] + b.right.toInt(), at[1] + b.bottom.toInt())
            }
        }
    }

    /** The screen's texts, views' then Compose's. */
    private fun screenTexts(): List<String> {
        // View texts come first, prefixed view:, then Compose texts, prefixed compose:. settle
        // compares the joined list, so a change in either one counts as a new screen.
        val all = mutableListOf<View>()
        windows().forEach { views(it, all) }
        return all.filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }.map { "view: $it" } +
            screenNodes().mapNotNull(::nodeText).map { "compose: $it" }
    }

    private fun printScreen(step: String) {
        val activity = current()
        println("== $step: ${activity.javaClass.name}")
        screenTexts().forEach { println("   $it") }
        // the toasts shown since the last print, by their text as the user reads it
        val shown = shadowOf(activity.application).shownToasts
        // ShadowToast's text field is read by reflection, and drop(toasts) leaves only the toasts
        // newer than the previous print.
        shown.drop(toasts).forEach { println("   toast: ${ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(it))}") }
        // Remembers the count, so the next print starts after these toasts.
        toasts = shown.size
        // Only the current activity's decor view is drawn, so sheets and dialogs in their own
        // windows appear in the text list but not in the picture.
        screenshot(activity.window.decorView)
    }

    /** Draws [view] as laid out into target/start-N.png. */
    internal fun screenshot(view: View, background: Int = Color.TRANSPARENT) {
        // The size is at least 1x1 because createBitmap rejects a zero size, which a view not yet
        // laid out would give.
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The background is painted first so transparent areas take it; the default TRANSPARENT
        // leaves them clear in the PNG.
        view.draw(Canvas(bmp).apply { drawColor(background) })
        // The path is relative to the working directory, and the counter is shared by every
        // caller, so files from printScreen and from other callers interleave in the order they
        // were taken.
        val file = File("target/start-${shot++}.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    /** Taps the text; where it is not on screen, scrolls the screen's lists down to it first, as a user would. */
    private fun tap(text: String): Boolean {
        // Up to 30 attempts, each one a tap try followed by one scroll.
        repeat(30) {
            // A non-null result ends the search with the tap's own outcome. Null means the text is
            // not on screen yet.
            tapOnScreen(text)?.let { return it }
            val all = mutableListOf<View>()
            windows().forEach { views(it, all) }
            // Takes the last view in the walk that can still scroll down. Compose roots are left
            // out here because their scrolling goes through semantics.
            val list = all.lastOrNull { it.canScrollVertically(1) && it !is ViewRootForTest }
            // A Compose node counts only when it has ScrollBy and its vertical position is still
            // below its maximum.
            val node = screenNodes().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { r -> r.value() < r.maxValue() } == true }
            when {
                // Compose scrolling is tried before views and moves 60% of the node's height, for
                // example 300 px for a 500 px list, so successive views overlap and no item is
                // skipped.
                node != null -> node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height * 0.6f)
                // Views likewise scroll three fifths of their height. With nothing left to scroll,
                // the tap fails.
                list != null -> list.scrollBy(0, list.height * 3 / 5)
                else -> return false
            }
            // Half a second of clock lets the scroll's layout and frames run before the next try.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        return false
    }

    /** Taps the text on screen (text#N: its N-th showing, for texts that stand more than once); null when not shown. */
    private fun tapOnScreen(step: String): Boolean? {
        // A trailing #N counts only when N is a number: Save#2 means the second Save, while a#b
        // stays the whole text.
        val text = step.substringBeforeLast("#").takeIf { step.substringAfterLast("#").toIntOrNull() != null } ?: step
        // nth is zero-based, so Save#2 gives 1. #0 gives -1, which getOrNull turns into nothing
        // found.
        val nth = if (text == step) 0 else step.substringAfterLast("#").toInt() - 1
        val all = mutableListOf<View>()
        windows().forEach { views(it, all) }
        // Views are tried before Compose, and they need an exact text match.
        all.filterIsInstance<TextView>().filter { it.text?.toString() == text }.getOrNull(nth)?.let { v ->
            var target: View? = v
            // Walks up to the nearest clickable ancestor, where a touch would land. With none, the
            // text view itself is clicked.
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: v).performClick()
        }
        val nodes = screenNodes()
        // Compose prefers exact text. Only when nothing matches exactly does a containing match
        // count, and N then counts among those matches.
        val node = (nodes.filter { nodeText(it) == text }.takeIf { it.isNotEmpty() } ?: nodes.filter { nodeText(it)?.contains(text) == true })
            .getOrNull(nth) ?: return null
        var target: SemanticsNode? = node
        // Walks up the semantics parents to the first node that has an OnClick action.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // A node with no clickable ancestor returns false rather than null, so tap stops at once
        // instead of scrolling further.
        return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun type(text: String) {
        (current().currentFocus as? EditText)?.let { it.setText(text); return }
        // A focused Compose field that accepts SetText is preferred; otherwise the first field on
        // screen that accepts SetText is used.
        val field = screenNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: screenNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole text rather than appending keystrokes.
        field?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
            ?: println("== no field to type into")
    }

    /**
     * storePrefs refuses these keys with a printed note, whatever value is given.
     */
    private companion object {
        val PURCHASE_KEYS = setOf("is_app_purchased", "isRevenueCatPurchased", "isPromoCodeActive",
            "NoAdsProduct", "isRevenueCatRemoveOnlyAdsPurchased")
    }
}
