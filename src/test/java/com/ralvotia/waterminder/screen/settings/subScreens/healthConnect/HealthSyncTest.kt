package com.ralvotia.waterminder.screen.settings.subScreens.healthConnect

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import kotlinx.coroutines.runBlocking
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
import unnamed.Alignment2
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.HealthConnectWaterSync
import unnamed.MediaUtils
import unnamed.WaterLogDao
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.ZoneId
import kotlin.coroutines.ContinuationInterceptor

/**
 * Health services (issue 10, job 4): Health Connect takes a drink log as a HydrationRecord (litres,
 * the log's id as client record id) and a record it hands back becomes a log again. No Health
 * Connect provider runs here: its screen opens and, as its code does then, shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HealthSyncTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        restartComposeDispatch()
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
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

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    @Test
    fun aLogGoesToHealthConnectAsAHydrationRecordAndComesBack() {
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        Alignment2.TYPE_TWO.addCup(cup)
        repeat(20) { if (WaterLogDao.getTodayLogRecords().isEmpty()) idle() }
        val log = WaterLogDao.getTodayLogRecords().single() as Water
        val start = log.date!!.toInstant().atZone(ZoneId.systemDefault())

        val record = MediaUtils.buildHydrationRecord(log, false, start, start.plusMinutes(1), app)
        assertEquals((log.amount * WMApplication.lPerUsOz).toDouble(), record.volume.inLiters, 1e-6)
        assertEquals(log.getuniqueid(), record.metadata.clientRecordId)
        assertEquals(start.toInstant(), record.startTime)

        // The same drink as Health Connect hands it back (with its own record id), on a phone
        // whose log does not have it: it becomes a water log of the same amount and time.
        val stored = HydrationRecord(record.startTime, record.startZoneOffset, record.endTime, record.endZoneOffset,
            record.volume, Metadata.manualEntryWithId("hc-" + log.getuniqueid(), Device(Device.TYPE_PHONE)))
        app.dataBaseManager.writableDatabase.delete(app.dataBaseManager.getTABLE_WATER(), null, null)
        // no Health Connect runs here; the water path does not call the client
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthConnectClient::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as HealthConnectClient
        runBlocking { HealthConnectWaterSync.syncWater(app, listOf(stored), emptyList(), client) }
        val back = WaterLogDao.getTodayLogRecords().single() as Water
        assertEquals(log.amount, back.amount, 0.01f)
        assertEquals(log.date!!.time / 1000, back.date!!.time / 1000)
        assertEquals("hc-" + log.getuniqueid(), back.healthConnectUUID)
    }

    @Test
    fun theHealthConnectScreenOpensAndShowsNothingWithoutHealthConnect() {
        // no Health Connect provider on this phone
        assertEquals(HealthConnectClient.SDK_UNAVAILABLE, HealthConnectClient.getSdkStatus(app, "com.google.android.apps.healthdata"))
        val activity = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()
        idle()
        // as its code does: neither the permission view nor its view model comes up
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).isEmpty())
        assertNull(activity.healthConnectViewModel)
        assertFalse(activity.isFinishing)
    }
}
