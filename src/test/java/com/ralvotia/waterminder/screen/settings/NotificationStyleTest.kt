/*
 * Checks that the settings notification style row opens the style sheet, that the sheet's preview
 * shows a reminder header, and that picking Custom is stored both in preferences and in the
 * settings view model. The main activity is built and kept in controllers for teardown. The row is
 * run through runSettingRowAction with the settings holder taken from the main adapter. The
 * ScreenDriver helpers then read and tap the composed texts.
 */
package com.ralvotia.waterminder.screen.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.ComposeMainDispatcher
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.activity.MainActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CallbackHolder
import unnamed.NotificationStyle
import unnamed.RowAction
import unnamed.runSettingRowAction

/**
 * The settings tab's notification style row: it opens the style sheet, whose preview shows a
 * reminder as it would arrive, and the style picked there is stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationStyleTest {
    private lateinit var app: WMApplication
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        // Runs first, before any activity composes in this test.
        ComposeMainDispatcher.reset()
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // Committed before the main activity starts, so it reads false under this key.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    @After
    fun close() {
        // runCatching keeps one failing teardown from skipping the rest; the idle then runs posted
        // teardown work.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun styleRowOpensTheSheetAndStoresThePickedStyle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // The fourth adapter fragment is cast to the settings holder; the cast throws if it is
        // anything else.
        val settings = main.adapter.fragments[3] as CallbackHolder
        // viewModel throws until it exists, so the wait retries until reading it succeeds.
        assertTrue(idle { runCatching { settings.viewModel }.isSuccess })
        // Precondition: fresh preferences hold the Standard style, so the later Custom value can
        // only come from the tap.
        assertEquals(NotificationStyle.Standard.prefValue, AppPreferences.instance.notificationStyle)

        runSettingRowAction(RowAction.NotificationStyle, main, settings, settings.viewModel)
        assertTrue("the sheet opens: ${texts()}", idle { app.getString(R.string.str_choose_notification_style) in texts() })
        // the preview card: a reminder's header, as the system shows it
        val header = app.getString(R.string.app_name) + " \u2022 " + app.getString(R.string.str_notification_style_now)
        assertTrue("the preview shows: ${texts()}", idle { header in texts() })

        tap(app.getString(R.string.str_notification_style_custom))
        // The store may happen after the tap returns, so the test waits for it.
        assertTrue(idle { AppPreferences.instance.notificationStyle == NotificationStyle.Custom.prefValue })
        // Checked after the preference, so the view model and preferences must agree on Custom.
        assertEquals(NotificationStyle.Custom, settings.viewModel.notificationStyle)
    }
}
