/*
 * Fills in the add-shortcut screen with a phrase and an amount of 8, then checks that exactly one
 * dynamic shortcut is created with that label and amount, and that the screen finishes itself. The
 * test drives Compose semantics actions through ScreenDriver's idle, nodes, roots, tap and texts
 * helpers. The activity controller is kept so close can tear the screen down and reset the Compose
 * dispatch after each test.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.nodes
import com.ralvotia.waterminder.screen.ScreenDriver.roots
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.addShortcut.NewAddShortcutActivity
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
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Add shortcut: a phrase and an amount of the drink make an assistant shortcut. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddShortcutTest {
    /**
     * Null until the test builds the activity; close only tears down a screen that was actually
     * created.
     */
    private var screen: ActivityController<out Activity>? = null

    @Before
    fun install() {
        PhoneInstall.installApp()
    }

    @After
    fun close() {
        // Any exception from the lifecycle steps is dropped, so the idle and reset below always
        // run.
        screen?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    /** The text field of the window [root]. */
    private fun field(root: android.view.View) = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun phraseAndAmountAddAShortcut() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        val activity = Robolectric.buildActivity(NewAddShortcutActivity::class.java).setup().also { screen = it }.get()
        assertTrue("the screen shows: ${texts()}", idle { "When you say" in texts() })
        // The SetText action replaces the field's whole text with the phrase.
        field(activity.window.decorView).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Log my water"))
        idle { true }

        tap("Enter amount")
        // The amount sheet counts as open once a second window root exists and that last root
        // contains a text field.
        assertTrue("the amount sheet opens", idle { roots().size > 1 && nodes(roots().last()).any { it.config.getOrNull(SemanticsActions.SetText) != null } })
        val sheet = roots().last()
        field(sheet).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("8"))
        idle { true }
        // the sheet's check button, the right one of its two
        nodes(sheet).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet has closed once its "Enter amount" title has left the screen.
        idle { "Enter amount" !in texts() }

        tap("ADD")
        idle { ShortcutManagerCompat.getDynamicShortcuts(app).isNotEmpty() }
        // single fails if ADD produced more than one shortcut.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()
        assertEquals("Log my water", shortcut.shortLabel.toString())
        // The 8 typed into the sheet must show up between & separators, so amount is neither the
        // first nor the last parameter in the intent's data.
        assertTrue(shortcut.intents.last().dataString!!, shortcut.intents.last().dataString!!.contains("&amount=8&"))
        assertTrue(activity.isFinishing)
    }
}
