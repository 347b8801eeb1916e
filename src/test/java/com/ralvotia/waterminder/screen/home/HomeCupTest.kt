/*
 * Drives the real MainActivity under Robolectric to check two things: that the home tab's cups
 * change the stored daily total, and that the default cups are seeded only once. install() sets
 * the preferences both tests need before any activity is built. waitFor() is the shared polling
 * loop. It steps the paused main looper and sleeps so the app's background threads can finish, and
 * it stops early once its check holds. Each test reads a value first, acts, polls until the stored
 * value moves, then asserts.
 */
package com.ralvotia.waterminder.screen.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.HydrateButtonState
import unnamed.HydrateFragment
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/** Home tab: a cup tap raises today's total by the cup; undo takes it back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeCupTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With the choreographer paused, frame callbacks do not run on their own, so work advances
        // only when the looper is idled explicitly.
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<WMApplication>()
        // wmstu: the undo gesture is on.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("wmstu", true).commit()
    }

    /** Lets the main looper and the background threads run until [done] holds (10 s at most). */
    private fun waitFor(done: () -> Boolean) {
        // Each round moves the main looper's clock on by 500 ms, then sleeps 100 ms of real time
        // for background threads. On timeout it simply returns, and the caller's own assertion
        // reports the failure.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun cupTapAddsTheCupAndUndoTakesItBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.adapter.fragments[0] as HydrateFragment
        var state: HydrateButtonState? = null
        waitFor {
            // runCatching is needed because the view model can still be unset while the fragment
            // is starting.
            state = runCatching { home.getHydrateBottomViewModel() }.getOrNull()
            state?.cupsDataList?.isNotEmpty() == true
        }
        assertNotNull("the home tab's cup menu state", state)
        val cups = state!!.cupsDataList
        assertTrue("default cups are on the home tab", cups.isNotEmpty())
        val cup = cups[0].commonCup

        // This is read before the tap so the poll below can tell when the background save has
        // landed.
        val before = WaterLogDao.getDailyTotal(Date())
        state!!.logCup(0, cup, activity)
        var total = before
        waitFor { total = WaterLogDao.getDailyTotal(Date()); total != before }
        // A cup of size 8 with hydration factor 0.5 must raise the total by exactly 4, within
        // 0.01.
        assertEquals(before + cup.cupsize * cup.hydrationFactor, total, 0.01f)

        home.onUndoRequested()
        // This is asserted at once, with no polling, so the undo must reach the stored total
        // before onUndoRequested returns.
        assertEquals(before, WaterLogDao.getDailyTotal(Date()), 0.01f)
    }

    /** The default cups are seeded once: a second start finds them stored and adds none. */
    @Test
    fun defaultCupsAreSeededOnce() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { CupRepository.loadCups(app, true).isNotEmpty() }
        val seeded = CupRepository.loadCups(app, true).size
        assertEquals(4, seeded)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The check is never true, so this runs all 40 rounds and gives the second start time to
        // add duplicates, if it would, before the count is compared.
        waitFor { false }
        assertEquals(seeded, CupRepository.loadCups(app, true).size)
    }
}
