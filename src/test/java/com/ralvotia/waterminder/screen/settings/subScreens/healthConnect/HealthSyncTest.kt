package com.ralvotia.waterminder.screen.settings.subScreens.healthConnect

import android.database.sqlite.SQLiteDatabase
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.HealthConnectWaterSync
import unnamed.MediaUtils
import unnamed.WaterLogDao
import unnamed.HealthConnectHost
import com.ralvotia.waterminder.HealthConnectStandIn
import com.ralvotia.waterminder.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Volume
import java.time.Instant
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.ZoneId
import kotlin.coroutines.ContinuationInterceptor

/**
 * Health services: Health Connect takes a drink log as a HydrationRecord (litres,
 * the log's id as client record id) and a record it hands back becomes a log again.
 * With the provider's stand-in (HealthConnectStandIn), the screen shows its rows, permissions are
 * granted, and the sync writes today's log and brings another app's record into the log.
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
        WaterSync.TYPE_TWO.addCup(cup)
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
    fun healthConnectRoundTrip() {
        // the provider's stand-in, with no permission granted yet
        HealthConnectStandIn.install()
        try {
            val cup = CupRepository.loadCups(app, true)[0] as CommonCup
            WaterSync.TYPE_TWO.addCup(cup)
            repeat(20) { if (WaterLogDao.getTodayLogRecords().isEmpty()) idle() }
            val log = WaterLogDao.getTodayLogRecords().single() as Water
            // another app's drink in Health Connect: half a litre, an hour ago
            val client = HealthConnectStandIn.client
            val at = Instant.now().minus(Duration.ofHours(1))
            val offset = ZoneId.systemDefault().rules.getOffset(at)
            client.setPackageName("com.other.drinks")
            runBlocking {
                client.insertRecords(listOf(HydrationRecord(at, offset, at.plusSeconds(60), offset, Volume.liters(0.5),
                    Metadata.manualEntry(Device(Device.TYPE_PHONE)))))
            }
            client.setPackageName(app.packageName)

            val activity = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()
            assertTrue("the allow view: ${texts(activity.window.decorView)}", untilShown(activity) { "ALLOW" in it })
            tap(activity, "ALLOW")
            idle()
            assertTrue(HealthConnectStandIn.answerPermissionRequest(activity))
            assertTrue("the granted rows: ${texts(activity.window.decorView)}",
                untilShown(activity) { app.getString(R.string.str_hydration) in it })
            val ownRecords = {
                runBlocking { client.readRecords(ReadRecordsRequest(HydrationRecord::class, TimeRangeFilter.before(Instant.now().plusSeconds(5)))) }
                    .records.filter { it.metadata.dataOrigin.packageName == app.packageName }
            }
            repeat(20) { if (ownRecords().isEmpty() || WaterLogDao.getTodayLogRecords().size < 2) idle() }

            // today's log went to Health Connect as a hydration record, under the log's id
            val written = ownRecords().single()
            assertEquals(log.getuniqueid(), written.metadata.clientRecordId)
            assertEquals((log.amount * WMApplication.lPerUsOz).toDouble(), written.volume.inLiters, 1e-6)
            // and the other app's drink came into the log
            val back = WaterLogDao.getTodayLogRecords().map { it as Water }.single { it.getuniqueid() != log.getuniqueid() }
            assertEquals(0.5 / WMApplication.lPerUsOz, back.amount.toDouble(), 0.01)
            assertEquals(at.epochSecond, back.date!!.time / 1000)
        } finally {
            HealthConnectHost.standIn = null
        }
    }

    /** A water table with the Health Connect record columns but not its sync flag gets the flag on upgrade. */
    @Test
    fun upgradeAddsTheHealthConnectSyncFlag() {
        val db = SQLiteDatabase.create(null)
        val dbm = app.dataBaseManager
        db.execSQL("CREATE TABLE " + dbm.getTABLE_WATER() + " (entryid INTEGER PRIMARY KEY AUTOINCREMENT, amount REAL, date DATETIME, dtstring TEXT, healthConnectUUID TEXT, healthConnectDataOrigin TEXT)")
        dbm.onUpgrade(db, 16, 17)
        val columns = db.rawQuery("PRAGMA table_info(" + dbm.getTABLE_WATER() + ")", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        assertTrue(columns.toString(), dbm.getKEY_IS_HEALTH_CONNECT_SYNC() in columns)
        db.close()
    }

    private fun untilShown(activity: HealthConnectActivity, check: (List<String>) -> Boolean): Boolean {
        repeat(20) { if (check(texts(activity.window.decorView))) return true; idle() }
        return check(texts(activity.window.decorView))
    }

    private fun tap(activity: HealthConnectActivity, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        var node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
