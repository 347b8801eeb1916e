/*
 * Runs the delete-account flow under Robolectric for a signed-in user whose two water logs were
 * already synced, then checks the cloud, the sign-in state, the sync setting and the phone's logs.
 * install prepares the app and a validated network before each test, and restore undoes the
 * sign-in and the credential-service change after it. Each test first calls
 * signedInUserWithSyncedLogs to build the cloud data, then confirmDeleteAccount to drive the
 * screen. All waiting goes through idle, and the repeat loops call it until a condition holds,
 * which caps each wait at a fixed number of rounds.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.resetData

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.DataSyncType
import unnamed.SyncResult
import unnamed.SyncStatus
import unnamed.WaterLogDao
import java.time.Duration
import java.util.UUID

/**
 * Delete account through the reset-data screen's "Delete account" row and its
 * "Remove": the signed-in user's synced documents are removed from the cloud (AppUtil.deleteAccount),
 * the user is signed out and Google Sync is switched off, then the phone's logs are cleared. Without
 * internet the deletion fails with its message and nothing is removed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeleteAccountTest {
    /**
     * Set in install and used for preferences, cup loading, the connectivity service and the sync
     * manager.
     */
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // Pausing the choreographer ties frame callbacks to the main looper's clock, which idle
        // advances.
        ShadowChoreographer.setPaused(true)
        ComposeMainDispatch.reset()
        app = ApplicationProvider.getApplicationContext()
        // Committed synchronously before MainActivity is built, so the activity reads the value at
        // startup.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls for at most 20 rounds, about 12 s (20 × 600 ms), until at least one cup loads,
        // because signedInUserWithSyncedLogs takes cup [0].
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
        // a validated internet connection, which the sync and the deletion check for
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Capabilities are set for the active network; withoutInternetNothingIsDeleted later
        // replaces them with an empty set on the same network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // no credential provider: forgetting the chosen Google account finds none
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    /**
     * Signs out so the next test starts with no user, and turns the credential service back on
     * after install switched it off.
     */
    @After
    fun restore() {
        FirebaseAuth.getInstance().signOut()
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, true)
    }

    private fun idle() {
        // Advances 500 ms of main-looper time, then sleeps 100 ms of real time so work on other
        // threads can post its results back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** A purchased, signed-in user with Google Sync on, whose two logs were synced; the user's id. */
    private fun signedInUserWithSyncedLogs(): String {
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).putBoolean("wmgse", true).commit()
        // A random token gives each run its own credential, and so its own user id.
        val token = "delete-account-test-" + UUID.randomUUID()
        val uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).result.user!!.uid
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        // Two additions of the same cup, so the later checks expect exactly two logs and two cloud
        // documents.
        repeat(2) { WaterSync.TYPE_TWO.addCup(cup) }
        repeat(20) { if (WaterLogDao.getTodayLogRecords().size < 2) idle() }
        var result: SyncResult? = null
        // Only the Water type is synced; the callback stores the result, which the next line polls
        // for up to 60 rounds.
        app.firebaseSyncManager.sync({ }, DataSyncType.Water) { result = it }
        repeat(60) { if (result == null) idle() }
        assertEquals(SyncStatus.SUCCESS, result?.status)
        // Checking that the two documents are present before deletion makes the later empty checks
        // prove removal rather than absence.
        assertEquals(2, FirebaseFirestore.getInstance().collection("waterMinder/$uid/water").get().result.size())
        return uid
    }

    /** Clicks the popup button with the text (a plain view over the screen). */
    private fun clickButton(v: View, text: String): Boolean {
        // Depth-first search that stops at the first TextView with this text and a click listener,
        // returning performClick's result.
        if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (clickButton(v.getChildAt(i), text)) return true
        return false
    }

    /**
     * Opens the reset-data screen, taps its "Delete account" row and the warning's "Remove"; the
     * progress overlay is up while the deletion waits on the cloud (a check that fails at once
     * never shows it).
     */
    private fun confirmDeleteAccount(overlay: Boolean): ResetDataActivity {
        val activity = Robolectric.buildActivity(ResetDataActivity::class.java).setup().get()
        // Waits until the row's text appears before tapping it.
        assertTrue(ScreenDriver.idle { "Delete account" in ScreenDriver.texts() })
        ScreenDriver.tap("Delete account")
        idle()
        assertTrue(clickButton(activity.window.decorView, "Remove"))
        // Read right after the click: true only when the deletion is waiting on the cloud; a
        // network check that fails at once leaves it false.
        assertEquals(overlay, activity.viewModel.isBusy.value)
        ScreenDriver.idle { !activity.viewModel.isBusy.value }
        return activity
    }

    @Test
    fun deleteAccountRemovesTheUsersDocuments() {
        val uid = signedInUserWithSyncedLogs()
        val activity = confirmDeleteAccount(overlay = true)

        val store = FirebaseFirestore.getInstance()
        // Every sync type's collection must be empty; the table name is the assertion message, so
        // a failure names the collection that still has data.
        for (type in DataSyncType.values()) {
            assertTrue(type.tableName, store.collection("waterMinder/$uid/${type.tableName}").get().result.isEmpty)
        }
        // The user's parent document must be gone as well, not just its subcollections.
        assertFalse(store.document("waterMinder/$uid").get().result.exists())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(AppPreferences.isGoogleSyncEnabled())
        // then the phone's data goes too, and the reminders' popup sends the screen on
        assertEquals(0, WaterLogDao.getTodayLogRecords().size)
        assertTrue(clickButton(activity.window.decorView, "OK"))
        assertEquals("WhereToDrink", activity.viewModel.navAction.value)
    }

    @Test
    fun withoutInternetNothingIsDeleted() {
        val uid = signedInUserWithSyncedLogs()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capabilities set lacks both INTERNET and VALIDATED, so the deletion's
        // connectivity check fails.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = confirmDeleteAccount(overlay = false)

        assertEquals(app.getString(R.string.str_network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(2, FirebaseFirestore.getInstance().collection("waterMinder/$uid/water").get().result.size())
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)
        assertEquals(2, WaterLogDao.getTodayLogRecords().size)
        // The navigation value stays at its starting empty value, unlike the success path, where
        // OK sets it to "WhereToDrink".
        assertEquals("", activity.viewModel.navAction.value)
    }
}
