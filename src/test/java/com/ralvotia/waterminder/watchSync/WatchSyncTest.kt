package com.ralvotia.waterminder.watchSync

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import android.net.Uri
import chart.BarDataHelper
import unnamed.WearDataSyncCoroutine
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.watchSync.service.DataLayerListenerServicePhone
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import unnamed.AppPreferences
import unnamed.CommonUtils
import unnamed.CupRepository
import unnamed.CupWaterFactory
import unnamed.ProfileSettingsRepository
import unnamed.WatchDataUploader
import unnamed.WaterSync
import unnamed.ProfileStore
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for the Wear OS data layer's side of a put: notes each data item the phone hands over
 * (no watch and no Play services run here), then lets the put go on as it would.
 */
@Implements(value = PutDataMapRequest::class, isInAndroidSdk = false)
class DataLayerPuts {
    @RealObject
    lateinit var request: PutDataMapRequest

    @Implementation
    fun asPutDataRequest(): PutDataRequest {
        sent.add(request)
        return reflector(Real::class.java, request).asPutDataRequest()
    }

    @ForType(PutDataMapRequest::class)
    interface Real {
        @Direct
        fun asPutDataRequest(): PutDataRequest
    }

    companion object {
        val sent = CopyOnWriteArrayList<PutDataMapRequest>()
    }
}

/** A changed data item from the watch, frozen as onDataChanged freezes it. */
class WatchEvent(private val item: DataItem) : DataEvent {
    override fun getType(): Int = DataEvent.TYPE_CHANGED
    override fun getDataItem(): DataItem = item
    override fun freeze(): DataEvent = this
    override fun isDataValid(): Boolean = true
}

/** The data item's path and bytes as the watch put them (no assets). */
class WatchItem(private val request: PutDataRequest) : DataItem {
    override fun getUri(): Uri = request.uri
    override fun getData(): ByteArray? = request.data
    override fun getAssets(): Map<String, DataItemAsset> = emptyMap()
    override fun setData(data: ByteArray?): DataItem = throw UnsupportedOperationException("frozen")
    override fun freeze(): DataItem = this
    override fun isDataValid(): Boolean = true
}

/**
 * Watch sync, phone side: after a log the base data the phone sends holds today's
 * logs and the goal; data from the watch, handled by the listener service, logs what it names.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [DataLayerPuts::class], instrumentedPackages = ["com.google.android.gms.wearable.PutDataMapRequest"])
class WatchSyncTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // An onboarded install: the profile onboarding stores, with a goal of 64 US oz.
        val profile = ProfileSettingsRepository.getInstance().getProfile()!!
        profile.dailyWaterGoal = 64.0
        profile.uniqueId = ProfileModel.Companion(null).profileDefaultId
        ProfileStore.saveProfile(profile, app)
        ProfileSettingsRepository.getInstance().loadProfile()
        DataLayerPuts.sent.clear()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun theBaseDataSentAfterALogHoldsTodaysLogsAndTheGoal() {
        // The app's first start stores the default cups.
        Robolectric.buildActivity(com.ralvotia.waterminder.screen.activity.MainActivity::class.java).setup()
        waitFor { CupRepository.loadCups(app, true).isNotEmpty() }
        DataLayerPuts.sent.clear()
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        assertTrue(CommonUtils.logCupIntake(cup))
        val total = WaterLogDao.getDailyTotal(Date())
        app.startWatchSync()
        // The base data (profile, settings and today's logs) goes under /data, the history after
        // the completion item.
        waitFor { DataLayerPuts.sent.any { it.uri.path == "/data/complete" } }
        val base = DataLayerPuts.sent.lastOrNull { it.uri.path == "/data" }
        assertNotNull("the base data item", base)
        val map = base!!.dataMap
        assertEquals(64f, map.getDataMap("profileData")!!.getFloat("dailyWaterGoal"), 0.01f)
        val waters = map.getDataMapArrayList("waters")!!
        assertEquals(total, waters.map { it.getFloat("Amount") }.sum(), 0.01f)
        assertEquals(cup.cupName, waters.single().getString("CupName"))
    }

    @Test
    fun aLogFromTheWatchIsStoredByTheListener() {
        val before = WaterLogDao.getDailyTotal(Date())
        // The watch's history item: its logs as DataMaps, under the history path.
        val fromWatch = CupWaterFactory.createWater(12f, "Water", Date())
        val item = PutDataMapRequest.create("/dataWear/history/chunk_0")
        item.dataMap.putDataMapArrayList("waters", arrayListOf(WatchDataUploader.toDataMap(fromWatch)))
        val event = WatchEvent(WatchItem(item.asPutDataRequest()))

        // What the listener runs for the events Play services hands it (onDataChanged freezes each
        // event into a plain copy, as WatchEvent is, and releases the buffer when done).
        val service = Robolectric.buildService(DataLayerListenerServicePhone::class.java).create().get()
        val buffer = DataEventBuffer(DataHolder(0))
        WearDataSyncCoroutine(arrayListOf<DataEvent>(event), buffer, service, lazy { app }).launchIn(service.scope)
        // The handler releases the buffer once the events are handled.
        waitFor { buffer.isClosed }
        assertEquals(before + 12f, WaterLogDao.getDailyTotal(Date()), 0.01f)
        assertNotNull(WaterLogDao.getWaterByUniqueId(fromWatch.getuniqueid()))
    }

    @Test
    fun baseDataFromTheWatchWithoutAProfileKeepsTodaysGoal() {
        // The watch's base data: today's log, made against the goal, and no profile.
        val fromWatch = CupWaterFactory.createWater(12f, "Water", Date())
        val item = PutDataMapRequest.create("/dataWear")
        item.dataMap.putDataMapArrayList("waters", arrayListOf(WatchDataUploader.toDataMap(fromWatch)))
        val event = WatchEvent(WatchItem(item.asPutDataRequest()))

        val service = Robolectric.buildService(DataLayerListenerServicePhone::class.java).create().get()
        val buffer = DataEventBuffer(DataHolder(0))
        WearDataSyncCoroutine(arrayListOf<DataEvent>(event), buffer, service, lazy { app }).launchIn(service.scope)
        waitFor { buffer.isClosed }
        val stored = WaterLogDao.getWaterByUniqueId(fromWatch.getuniqueid())!!
        assertEquals(fromWatch.sugAmount, stored.sugAmount, 0.01f)
    }

    @Test
    fun theWatchHistoryBarsHoldTheSevenDaysOfTheRangeTodayLast() {
        WaterSync.saveWater(WaterSync.TYPE_FOUR, CupWaterFactory.createWater(12f, "Water", Date()))
        // The history view model's steps: the dates, their range and labels, then (a moment later,
        // off the main thread) the bars.
        val dates = BarDataHelper.dates()
        val (startDate, endDate) = BarDataHelper.range(dates)
        Thread.sleep(5)
        val items = BarDataHelper.barData(app, startDate, endDate, BarDataHelper.labels(dates)).first
        assertEquals(dates, items.map { it.date })
        assertEquals(BarDataHelper.labels(dates), items.map { it.label })
        assertTrue(items.last().amount > 0f)
    }
}
