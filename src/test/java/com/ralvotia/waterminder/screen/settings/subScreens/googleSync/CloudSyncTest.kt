package com.ralvotia.waterminder.screen.settings.subScreens.googleSync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.CredentialHost
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.WaterSync
import unnamed.DataSyncType
import unnamed.SyncStatus
import kotlinx.coroutines.cancel
import unnamed.AppPreferences
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import unnamed.CupRepository
import unnamed.DataBaseManager
import unnamed.WaterLogDao
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import java.util.UUID

/**
 * Cloud sync on the Google Sync screen: a signed-in user's switch uploads the
 * day's logs into the user's Firestore document, and a fresh install signed in as the same user
 * gets them back; with nobody signed in the switch starts Google sign-in, which here finds no
 * credential provider and shows the sync error.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloudSyncTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        restartComposeDispatch()
        app = ApplicationProvider.getApplicationContext()
        firstStart()
        // a validated internet connection, which the sync checks for
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, true)
    }

    /**
     * Compose's UI dispatchers outlive a test: the thread's one frames by an earlier test's
     * Choreographer, and Main's dispatch, posted to the main looper that Robolectric emptied after
     * that test, never comes (so no state change recomposes). A new thread dispatcher, and Main
     * dispatched again.
     */
    private fun restartComposeDispatch() {
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        (field("handler").get(main) as Handler).post(field("dispatchCallback").get(main) as Runnable)
    }

    /** What a first start leaves: onboarding done, the default cups seeded. */
    private fun firstStart() {
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            // laid out first, as the Compose test rule does
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    private fun texts(activity: NewGoogleSyncActivity) =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the sync switch's row ("Google Sync", the clickable one) as a finger would. */
    private fun tapSyncSwitch(activity: NewGoogleSyncActivity) {
        val node = nodes(activity.window.decorView).map { n ->
            var c: SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Google Sync" } == true }
            while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
            c
        }.firstOrNull { it != null }
        assertNotNull("no click on the sync switch: " + texts(activity), node)
        assertTrue(node!!.config[SemanticsActions.OnClick].action!!.invoke())
    }

    /** Opens the Google Sync screen, taps the switch and waits for the sync to end. */
    private fun syncFromTheScreen(): NewGoogleSyncActivity {
        val activity = Robolectric.buildActivity(NewGoogleSyncActivity::class.java).setup().get()
        // the rows come in with the screen's enter animation
        repeat(20) { if (!texts(activity).contains("Sync status")) idle() }
        tapSyncSwitch(activity)
        repeat(60) { idle(); if (!activity.viewModel.isSyncing()) return activity }
        return activity
    }

    private fun logCups(n: Int) {
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        repeat(n) { WaterSync.TYPE_TWO.addCup(cup) }
        repeat(20) { if (WaterLogDao.getTodayLogRecords().size < n) idle() }
    }

    private fun todayIds() = WaterLogDao.getTodayLogRecords().map { (it as Water).getuniqueid() }.toSet()

    @Test
    fun syncUploadsTheSignedInUsersLogsAndAFreshInstallGetsThemBack() {
        // the purchase that unlocks Google Sync
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        logCups(3)
        val logged = todayIds()
        assertEquals(3, logged.size)

        // Nobody signed in: the switch starts Google sign-in; on a phone without the platform's
        // credential service (nor Play services) no provider answers, and the screen shows the error.
        assertNull(FirebaseAuth.getInstance().currentUser)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val noProvider = syncFromTheScreen()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(noProvider.viewModel.hasError())
        assertFalse(AppPreferences.isGoogleSyncEnabled())
        assertTrue(texts(noProvider).toString(), texts(noProvider).contains(app.getString(R.string.str_data_sync_prompt_error_generic)))
        noProvider.finish()

        // Signed in (through the stand-in): the switch uploads the logs into the user's document.
        val token = "cloud-sync-test-" + UUID.randomUUID()
        val uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).result.user!!.uid
        val activity = syncFromTheScreen()
        assertFalse(activity.viewModel.hasError())
        assertTrue(AppPreferences.isGoogleSyncEnabled())
        val cloud = FirebaseFirestore.getInstance().collection("waterMinder/$uid/water").get().result.documents
        assertEquals(logged, cloud.map { it.id }.toSet())
        activity.finish()

        // A fresh install: no database, no preferences, nobody signed in.
        FirebaseAuth.getInstance().signOut()
        app.dataBaseManager.close()
        app.deleteDatabase("waterminder.db")
        app.dataBaseManager = DataBaseManager(app)
        AppPreferences.getEditor().clear().commit()
        firstStart()
        assertTrue(todayIds().isEmpty())

        // Signed in as the same user, the sync brings the logs back.
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        val restored = syncFromTheScreen()
        assertFalse(restored.viewModel.hasError())
        assertEquals(logged, todayIds())
    }

    /**
     * With nobody signed in, the switch signs in through the phone's credential
     * provider (here CredentialHost, signed in to a Google account): Firebase Auth signs in the
     * account the Google ID credential names, the sync is on and the day's logs are in that
     * user's document.
     */
    @Test
    fun switchSignsInWithThePhonesGoogleAccount() {
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        logCups(2)
        CredentialHost.install("anna@example.com")
        val activity = syncFromTheScreen()
        assertEquals("anna@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertFalse(activity.viewModel.hasError())
        assertTrue(AppPreferences.isGoogleSyncEnabled())
        val uid = FirebaseAuth.getInstance().uid
        val cloud = FirebaseFirestore.getInstance().collection("waterMinder/$uid/water").get().result.documents
        assertEquals(todayIds(), cloud.map { it.id }.toSet())
        // the screen's "Last sync" line has the sync's date to show
        assertTrue(AppPreferences.instance.googleSyncLastSyncDate.isNotEmpty())
    }

    /** A sync cancelled while it waits to start still ends: the flag is cleared and the result reported. */
    @Test
    fun aSyncCancelledAtItsStartStillEnds() {
        val manager = app.firebaseSyncManager
        var status: SyncStatus? = null
        manager.syncUserDocument(FirebaseFirestore.getInstance().document("waterMinder/someone"), DataSyncType.Water, { }, { status = it.status })
        repeat(100) { if (!manager.syncInProgress) Thread.sleep(10) }
        Thread.sleep(50)
        manager.scope.cancel()
        repeat(20) { if (status == null) idle() }
        assertEquals(SyncStatus.CANCELLED, status)
        assertFalse(manager.syncInProgress)
    }

    /** Offline, the prompt's sync button gives the connection error and stays a button. */
    @Test
    fun promptShowsTheConnectionErrorWhenOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val prompt = Robolectric.buildActivity(DataSyncPromptActivity::class.java).setup().get()
        val cta = app.getString(R.string.str_data_sync_prompt_cta)
        fun texts() = nodes(prompt.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        repeat(20) { if (!texts().contains(cta)) idle() }
        val button = nodes(prompt.window.decorView).map { n ->
            var c: SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == cta } == true }
            while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
            c
        }.firstOrNull { it != null }
        assertNotNull("no sync button: " + texts(), button)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        val error = app.getString(R.string.str_google_sync_connection_error)
        repeat(10) { if (!texts().contains(error)) idle() }
        assertTrue(prompt.googleSyncViewModel.hasError())
        assertTrue(texts().toString(), texts().containsAll(listOf(error, cta)))
    }
}
