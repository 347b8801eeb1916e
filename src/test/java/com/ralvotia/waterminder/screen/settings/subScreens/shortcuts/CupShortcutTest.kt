/*
 * Drives the shortcuts screen end to end under Robolectric. The home screen is opened first so the
 * default cups exist. The shortcuts screen's suggested row for the first cup is then tapped
 * through its Compose semantics tree, and the add sheet's label is changed and confirmed. The
 * resulting dynamic shortcut's last intent is opened in a second home screen to show that
 * following it logs the cup. Every activity goes through open, which records its controller so
 * close can drain the main looper and destroy them newest first; waitFor, nodes, texts and tap all
 * work on the paused-choreographer, manually idled looper that install sets up.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.AddShortcutDialogFragment
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.StringResourceIds
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/** Shortcuts screen: a cup's row adds a launcher shortcut; its link logs the cup. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CupShortcutTest {
    /**
     * Runs before each test. It grants install permissions and providers and pauses the
     * choreographer, so frames advance only when the looper is idled. It empties the Compose
     * dispatch queue, gives Robolectric's media player info for any source so media the app
     * prepares does not fail, and turns the tutorial flag off so screens open without it.
     */
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        ComposeMainDispatch.reset()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // With lazy application loading on, this call is what creates the application before the
        // preferences below are written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    /** Screens this test opened; closed after it, so none of them keeps composing in the next test. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Builds the activity, with the intent when one is given, and records its controller before
     * setup, so close destroys it even if setup throws. It then runs the activity through create,
     * start and resume and returns the instance.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    @After
    fun close() {
        // What the app's own threads started (the achievement sheet a logged drink opens) runs before the screens close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Closed newest first, each inside runCatching, so one screen failing to tear down does
        // not stop the others or hide the test's own result.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs what the closed screens left queued (Compose's main-thread dispatches), so no
        // dispatch is dropped when the next test starts on a cleared main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    /**
     * Polls up to 40 times. Each round advances the main looper by 500 ms of fake time, checks
     * done, then sleeps 100 ms of real time so background threads can progress. It returns as soon
     * as done holds; otherwise it returns silently and leaves the caller's assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Collects every semantics node under a view. A Compose root is measured and laid out first so
     * its tree is current, then walked from its unmerged root so nested texts stay separate nodes.
     * Plain view groups are recursed into child by child, so Compose content anywhere in the
     * hierarchy is found.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    /**
     * Every text of every semantics node on screen, in tree order, used for wait conditions and
     * failure messages.
     */
    private fun texts(activity: Activity) =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Waits for the text to appear and finds the first node carrying exactly that text. It then
     * climbs to the nearest ancestor with a click action, because a text node usually sits inside
     * a clickable row rather than being clickable itself, and invokes it, asserting that the
     * action reports it was handled.
     */
    private fun tap(activity: Activity, text: String) {
        waitFor { text in texts(activity) }
        val all = nodes(activity.window.decorView)
        var node: SemanticsNode? = all.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // On failure the message lists every text on screen, so a wrong label shows what was there
        // instead.
        assertTrue("'$text' in " + all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }, node != null)
        // If no ancestor has a click action, node ends null and the next line throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        assertTrue(node!!.config[SemanticsActions.OnClick].action!!.invoke())
    }

    @Test
    fun cupShortcutIsListedAndItsLinkLogsTheCup() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // The home tab seeds the default cups.
        val home = open(MainActivity::class.java)
        // Cups are seeded asynchronously by the home screen, so the repository is polled rather
        // than read once.
        waitFor { CupRepository.loadCups(app, true).isNotEmpty() }
        val cup = CupRepository.loadCups(app, true).first() as CommonCup

        val screen = open(NewShortcutActivity::class.java)
        waitFor { screen.shortcutViewModel.quickShortcutList.isNotEmpty() }
        // cupId is compared with the cup id as a string; first throws if no suggested row belongs
        // to that cup.
        val row = screen.shortcutViewModel.quickShortcutList.first { it.cupId == cup.id.toString() }
        tap(screen, row.shortLabel)
        // Gives the sheet's fragment transaction time to commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val sheet = screen.supportFragmentManager.findFragmentByTag("AddShortcutDialogFragment") as AddShortcutDialogFragment
        // The sheet opens prefilled with the row's label; the test then replaces it, so the later
        // checks prove the edited label is what gets used.
        assertEquals(row.shortLabel, sheet.commandInput.text.toString())
        sheet.commandInput.setText("Drink my cup")
        // Clicking the sheet's bottom view confirms it; the shortcut is added and the active list
        // refreshed asynchronously, hence the wait.
        sheet.bottomView.performClick()
        waitFor { screen.shortcutViewModel.activeShortcutList.isNotEmpty() }
        // The screen's "refreshShortcuts" receiver (MultiActionReceiver) says the shortcut was made.
        assertEquals(app.getString(StringResourceIds.str_shortcut_created_message), ShadowToast.getTextOfLatestToast())

        // single() also proves exactly one dynamic shortcut exists.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()
        assertEquals("Drink my cup", shortcut.shortLabel.toString())
        assertEquals(listOf("'Drink my cup'"), screen.shortcutViewModel.activeShortcutList.map { "'" + it.shortLabel + "'" })
        // The last of the shortcut's intents is the link; its data carries the cup id as the cupid
        // query parameter.
        val link = shortcut.intents.last()
        assertEquals("waterminder://appmaker.example/shortcuts?cupid=" + cup.id, link.dataString)

        val before = WaterLogDao.getDailyTotal(Date())
        // Opening a home screen with that intent makes it handle the link and log the cup.
        val linked = open(MainActivity::class.java, link)
        var total = before
        waitFor { total = WaterLogDao.getDailyTotal(Date()); total != before }
        // The logged amount is the cup size times its hydration factor; for example, a 10 oz cup
        // with factor 1.0 raises the total by 10.
        assertEquals(before + cup.cupsize * cup.hydrationFactor, total, 0.01f)
        // The install's first drink earns achievements: the open home screens show their sheet, as on a phone, before the test closes.
        waitFor { ScreenDriver.achievementSheetOpen(home) || ScreenDriver.achievementSheetOpen(linked) }
    }
}
