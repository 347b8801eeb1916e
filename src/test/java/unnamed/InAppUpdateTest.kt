/*
 * Runs the in-app update success callback of kind 1 against Play Core's FakeAppUpdateManager. For
 * each case a fresh activity and fake manager are given an available update, a priority and a
 * staleness. The manager's update-info listener runs the callback, and the test checks which flow
 * the fake reports as shown. The main looper must be idled before checking, because the listener
 * runs only then.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.ralvotia.waterminder.PhoneInstall
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The in-app update check after MainActivity's onCreate (InAppUpdateSuccessCallback kind 1):
 * an available update starts as immediate at priority 4 or more, as flexible once the installed
 * version is 3 days stale, and not at all before that.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InAppUpdateTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
    }

    private fun check(priority: Int, staleDays: Int?): FakeAppUpdateManager {
        // setup takes the activity through create, start and resume, so it can host an update
        // flow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = FakeAppUpdateManager(activity)
        // Makes version code 2 available to the fake.
        manager.setUpdateAvailable(2)
        manager.setUpdatePriority(priority)
        // Null means no staleness is known, which the high-priority case uses.
        manager.setClientVersionStalenessDays(staleDays)
        val installState = InstallState(activity, manager)
        manager.appUpdateInfo.addOnSuccessListener { InAppUpdateSuccessCallback(installState, 1).invoke(it) }
        // Runs the queued success listener; without this nothing would be shown yet.
        shadowOf(Looper.getMainLooper()).idle()
        return manager
    }

    @Test
    fun highPriorityUpdateIsImmediate() {
        // Priority 4 is immediate even with no staleness known.
        val manager = check(priority = 4, staleDays = null)
        assertTrue(manager.isImmediateFlowVisible)
        assertFalse(manager.isConfirmationDialogVisible)
    }

    @Test
    fun staleAppGetsFlexibleUpdateOnlyAfterThreeDays() {
        // Two stale days at low priority are one short of the threshold, so no flexible prompt
        // appears.
        assertFalse(check(priority = 1, staleDays = 2).isConfirmationDialogVisible)
        val manager = check(priority = 1, staleDays = 3)
        // Three days meets the threshold: a flexible update, not an immediate one.
        assertTrue(manager.isConfirmationDialogVisible)
        assertFalse(manager.isImmediateFlowVisible)
    }
}
