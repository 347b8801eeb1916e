package com.ralvotia.waterminder.screen.settings.subScreens.reminders

import android.app.Activity
import android.os.Looper
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvotia.waterminder.screen.ScreenDriver.allNodes
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AppPreferences
import java.time.Duration

/** Advanced reminder settings: a switch of the screen stores its setting. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderAdvancedTest {
    private var screen: ActivityController<out Activity>? = null

    @Before
    fun install() {
        PhoneInstall.installApp()
    }

    @After
    fun close() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    @Test
    fun stopWhenGoalReachedIsStored() {
        screen = Robolectric.buildActivity(NewReminderAdvancedActivity::class.java).setup()
        assertTrue("the rows show: ${texts()}", idle { "Stop when 100%" in texts() })
        assertTrue("If enabled, reminders will be turned off after you reach your daily goal." in texts())
        assertTrue(!AppPreferences.getPreferences().getBoolean("wmdnogr", false))

        // the row's switch
        var row: SemanticsNode? = allNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Stop when 100%" } }
        fun switchOf(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull(::switchOf)
        while (row != null && switchOf(row) == null) row = row.parent
        assertTrue(switchOf(row!!)!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle { AppPreferences.getPreferences().getBoolean("wmdnogr", false) }
        assertTrue(AppPreferences.getPreferences().getBoolean("wmdnogr", false))
    }
}
