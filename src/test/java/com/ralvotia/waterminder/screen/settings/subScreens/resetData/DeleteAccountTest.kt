package com.ralvotia.waterminder.screen.settings.subScreens.resetData

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import unnamed.Alignment2
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.CupRepository
import unnamed.DataSyncType
import unnamed.DeleteAccountSuccess
import unnamed.SyncResult
import unnamed.SyncStatus
import unnamed.WaterLogDao
import java.time.Duration
import java.util.UUID

/**
 * Delete account (issue 10, job 2), as the reset-data screen's button runs it (AppUtil.deleteAccount):
 * the signed-in user's synced documents are removed from the cloud, the user is signed out and
 * Google Sync is switched off; the logs stay on the phone, marked for a new upload.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeleteAccountTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
        // a validated internet connection, which the sync and the deletion check for
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // no credential provider: forgetting the chosen Google account finds none
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun restore() {
        FirebaseAuth.getInstance().signOut()
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, true)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    @Test
    fun deleteAccountRemovesTheUsersDocuments() {
        // a purchased, signed-in user with Google Sync on, whose logs were synced
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).putBoolean("wmgse", true).commit()
        val token = "delete-account-test-" + UUID.randomUUID()
        val uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).result.user!!.uid
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        repeat(2) { Alignment2.TYPE_TWO.addCup(cup) }
        repeat(20) { if (WaterLogDao.getTodayLogRecords().size < 2) idle() }
        var result: SyncResult? = null
        app.firebaseSyncManager.sync({ }, DataSyncType.Water) { result = it }
        repeat(60) { if (result == null) idle() }
        assertEquals(SyncStatus.SUCCESS, result?.status)
        val store = FirebaseFirestore.getInstance()
        assertEquals(2, store.collection("waterMinder/$uid/water").get().result.size())
        assertEquals(0, WaterLogDao.countByCloudKitSyncState(0))

        assertSame(DeleteAccountSuccess, runBlocking { AppUtil.TYPE_TWO_INSTANCE.deleteAccount(app) })

        for (type in DataSyncType.values()) {
            assertTrue(type.tableName, store.collection("waterMinder/$uid/${type.tableName}").get().result.isEmpty)
        }
        assertFalse(store.document("waterMinder/$uid").get().result.exists())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(AppPreferences.isGoogleSyncEnabled())
        // the logs stay, waiting for an upload to whichever account signs in next
        assertEquals(2, WaterLogDao.getTodayLogRecords().size)
        assertEquals(2, WaterLogDao.countByCloudKitSyncState(0))
    }
}
