/*
 * Checks that the advanced screen's analytics switch stores its flag, that the dashboard's top-bar
 * icon opens this app's system details page, and that the rate, support mail and share rows build
 * the expected intents. Activities are built through Robolectric and kept in controllers so close
 * can tear them all down. started drains the application's queue of started intents, skipping
 * permission requests, until a screen start appears. The settings rows are driven through
 * runSettingRowAction with the main activity's settings holder and its view model, not by tapping.
 */
package com.ralvotia.waterminder.screen.settings

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.allNodes
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.advanced.AdvancedActivity
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CallbackHolder
import unnamed.RowAction
import unnamed.runSettingRowAction

/**
 * Advanced, dashboard and the support rows: the analytics switch stores its flag,
 * the dashboard's settings icon opens the app's system page, and the rate, support mail and share
 * rows of the settings tab start the intents their code builds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of OnboardingFlowTest (see there).
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"])
class AdvancedAndSupportRowsTest {
    private lateinit var app: WMApplication
    /**
     * Every controller built by the test, so close can pause, stop and destroy each one.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // Committed synchronously before any activity starts, so screens read false under this
        // key.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    @After
    fun close() {
        // Each teardown runs in runCatching so one failing activity does not stop the others; the
        // final idle runs whatever the teardown posted.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen started, past the permission requests the home screen makes. */
    private fun started(): Intent? {
        // idle repeats this block until an intent is found; if none ever is, null is returned and
        // the callers' !! fails.
        var intent: Intent? = null
        idle {
            intent = shadowOf(app).nextStartedActivity
            // The home screen queues permission requests as started activities, so these are
            // skipped to reach the screen start under test.
            while (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent
    }

    @Test
    fun advancedDashboardAndSupportRowsAct() {
        val advanced = Robolectric.buildActivity(AdvancedActivity::class.java).setup().also { controllers += it }.get()
        val analytics = advanced.getString(R.string.str_disable_analytics)
        assertTrue(idle { analytics in texts() })
        // Reads with a default of true, so this also holds when the flag was never written.
        assertTrue(WMApplication.getBoolean("isFacebookAnalyticsEnabled", true))
        tap(analytics)
        // The stored flag may change after the tap returns, so the test waits until it reads
        // false.
        assertTrue(idle { !WMApplication.getBoolean("isFacebookAnalyticsEnabled", true) })

        val dashboard = Robolectric.buildActivity(NewDashboardActivity::class.java).setup().also { controllers += it }.get()
        // The title is accepted as the plain string or its upper-case form.
        assertTrue(idle { dashboard.getString(R.string.dashboard) in texts() || dashboard.getString(R.string.dashboard).uppercase() in texts() })
        // Clears starts queued by earlier screens so started sees only the icon's intent.
        shadowOf(app).clearNextStartedActivities()
        // The settings icon is the top bar's only action (no text of its own).
        val icon = allNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left > 200f && it.boundsInRoot.top < 200f }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        val details = started()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The data must be a package: URI naming this app.
        assertEquals("package:" + app.packageName, details.data.toString())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // The fourth fragment of the main activity's adapter serves as the settings holder; the
        // cast throws if it is not a CallbackHolder.
        val settings = main.adapter.fragments[3] as CallbackHolder
        // Reading viewModel throws until it is ready, so runCatching turns readiness into the wait
        // condition.
        assertTrue(idle { runCatching { settings.viewModel }.isSuccess })
        // Clears what MainActivity started on launch, so each row check below sees only its own
        // intent.
        shadowOf(app).clearNextStartedActivities()

        runSettingRowAction(RowAction.RateOurApp, main, settings, settings.viewModel)
        val rate = started()!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("http://play.google.com/store/apps/details?id=" + app.packageName, rate.data.toString())

        runSettingRowAction(RowAction.ContactSupport, main, settings, settings.viewModel)
        val mail = started()!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertEquals(main.getString(R.string.WaterMinder_App_Support), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body must carry a Device Type line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device Type: "))

        runSettingRowAction(RowAction.Share, main, settings, settings.viewModel)
        val share = started()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text ends with the store's details path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))
    }
}
