/*
 * Checks Samsung Health sync end to end. Two drinks are logged, then the settings tab's Samsung
 * Health row is tapped so today's logs are written to the store in ml with the log's id and time.
 * Another app then edits one point and inserts a new one, and an explicit sync must bring both
 * changes into the log. install resets Compose's UI dispatcher, clears the tutorial flag and
 * builds MainActivity. Rows in Compose are reached through semantics nodes, while the Settings tab
 * is reached through a plain TextView. storedPoints reads the store as the other app, and waitFor
 * drives looper and background threads between steps.
 */
package com.ralvotia.waterminder.screen.settings

import android.app.Activity
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.samsung.android.sdk.health.data.HealthDataService
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.permission.AccessType
import com.samsung.android.sdk.health.data.permission.Permission
import com.samsung.android.sdk.health.data.request.DataType
import com.samsung.android.sdk.health.data.request.DataTypes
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
import unnamed.AppTitles
import unnamed.CupRepository
import unnamed.WaterLogDao
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.ContinuationInterceptor

/**
 * Samsung Health: the settings switch connects (the stand-in store grants the
 * water permissions) and syncs: today's logs are in the store as the mapper writes them (ml, the
 * log's id, its time). Another app then edits one and adds one; the app's sync brings both into
 * the log.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SamsungHealthSyncTest {
    private lateinit var app: WMApplication
    private lateinit var activity: MainActivity

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        // Runs before the activity is built, so that its composition dispatches on a working
        // dispatcher.
        restartComposeDispatch()
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { CupRepository.loadCups(app, true).isNotEmpty() }
    }

    /** As HealthSyncTest: Compose's UI dispatchers outlive an earlier test class's sandbox. */
    private fun restartComposeDispatch() {
        // Reaches private fields of AndroidUiDispatcher by reflection; a renamed field throws
        // NoSuchFieldException here.
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // With these flags left set, the dispatcher treats a dispatch as already scheduled and
        // posts none; clearing them lets it schedule again.
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        (field("handler").get(main) as Handler).post(field("dispatchCallback").get(main) as Runnable)
    }

    /** Runs the main looper and lets the background threads work until [done] holds (10 s at most). */
    private fun waitFor(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Appends a Compose root's semantics nodes in pre-order, then recurses into child views, so
     * one list spans every root under the decor view.
     */
    private fun nodes(v: View, out: MutableList<SemanticsNode>) {
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) nodes(v.getChildAt(i), out)
    }

    private fun screen() = mutableListOf<SemanticsNode>().also { nodes(activity.window.decorView, it) }

    /**
     * Null for nodes without a Text property; several parts are joined with the default ", "
     * separator.
     */
    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Taps the settings row showing [text], scrolling the settings list down to it. */
    private fun tapRow(text: String) {
        // True when n or any descendant has exactly the text t.
        fun holds(n: SemanticsNode, t: String): Boolean = textOf(n) == t || n.children.any { holds(it, t) }
        // the settings list: the vertical list that starts with the PROFILE section
        val list = screen().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && holds(it, "PROFILE") }.id
        // Up to 20 attempts. Attempt n scrolls to index n + 1 capped at 9, so attempt 0 goes to 1,
        // attempt 8 to 9, and later attempts stay at 9.
        repeat(20) {
            val row = screen().firstOrNull { textOf(it) == text }
            if (row != null) {
                var target: SemanticsNode? = row
                // Climbs from the text node to the nearest clickable ancestor; if none exists, the
                // !! fails the test.
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                assertTrue("'$text' row takes the tap", target!!.config[SemanticsActions.OnClick].action!!.invoke())
                return
            }
            screen().first { it.id == list }.config[SemanticsActions.ScrollToIndex].action!!.invoke(minOf(it + 1, 9))
            // One looper round so the scroll composes the new rows before they are searched.
            waitFor { true }
        }
        throw AssertionError("no '$text' row on the settings tab")
    }

    /**
     * Finds the first TextView with exactly this text, depth-first, climbs to the nearest
     * clickable view and clicks it. performClick returns true only when a click listener ran.
     */
    private fun tapView(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text?.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(activity.window.decorView)
        while (target != null && !target.isClickable) target = target.parent as? View
        assertTrue("'$text' takes the tap", target!!.performClick())
    }

    private fun todaysLogs() = WaterLogDao.getTodayLogRecords().map { it as Water }

    /** Every water point in the store, as last written, read as another app reads it. */
    private fun storedPoints(reader: Activity): Map<String, HealthDataPoint> = runBlocking {
        val store = HealthDataService.getStore(otherApp)
        store.requestPermissions(setOf(Permission.of(DataTypes.WATER_INTAKE, AccessType.READ), Permission.of(DataTypes.WATER_INTAKE, AccessType.WRITE)), reader)
        store.readChanges(DataTypes.WATER_INTAKE.changedDataRequestBuilder.setPageSize(1000).build())
            .dataList.associate { it.upsertDataPoint.uid to it.upsertDataPoint }
    }

    /**
     * Lazy, so it is created after install has set app.
     */
    private val otherApp by lazy { object : ContextWrapper(app) { override fun getPackageName() = "com.example.otherhealthapp" } }

    @Test
    fun theSettingsSwitchSyncsTodaysLogsAndTheSyncReadsChangesBack() {
        val cups = CupRepository.loadCups(app, true)
        WaterSync.TYPE_TWO.addCup(cups[0] as CommonCup)
        WaterSync.TYPE_TWO.addCup(cups[1] as CommonCup)
        waitFor { todaysLogs().size == 2 }
        assertEquals(2, todaysLogs().size)
        // The log is dated to the second: the sync sends only drinks already past.
        Thread.sleep(1100)

        // The bottom tab is a classic View, so it is tapped through the view tree rather than
        // semantics.
        tapView("Settings")
        waitFor { true }
        tapRow("Samsung Health")
        // The sync ends when every log of today carries the synced flag.
        waitFor { todaysLogs().all { it.isSamsungHealthSync == 1 } }
        assertTrue(AppPreferences.instance.samsungHealthConnected)

        val logs = todaysLogs()
        val stored = storedPoints(activity)
        assertEquals(2, stored.size)
        for (log in logs) {
            // getValue throws if a log's uid does not match a stored point.
            val point = stored.getValue(log.samsungHealthUUID)
            assertEquals(log.getuniqueid(), point.clientDataId)
            // Logs keep US ounces; the store must hold the same amount converted to ml, within
            // 0.01.
            assertEquals(log.amount * WMApplication.mlPerUsOz, point.getValue(DataType.WaterIntakeType.AMOUNT)!!, 0.01f)
            assertEquals(log.date!!.toInstant(), point.startTime)
            assertEquals(app.packageName, point.dataSource!!.appId)
            assertEquals(app.packageName, log.samsungHealthDataOrigin)
        }

        // Another app corrects the first drink to 500 ml and adds a drink of 330 ml.
        val edited = logs[0]
        // Truncated to whole seconds because logs are dated to the second, which lets the exact
        // comparison of the new log's time succeed.
        val drunk = Instant.now().minusSeconds(60).truncatedTo(ChronoUnit.SECONDS)
        runBlocking {
            val store = HealthDataService.getStore(otherApp)
            // The update keeps the point's uid, start time and client id, so only its amount
            // changes, to 500 ml.
            store.updateData(DataTypes.WATER_INTAKE.updateDataRequestBuilder.addDataWithUid(edited.samsungHealthUUID,
                HealthDataPoint.builder().setStartTime(edited.date!!.toInstant()).setClientDataId(edited.getuniqueid())
                    .addFieldData(DataType.WaterIntakeType.AMOUNT, 500f).build()).build())
            store.insertData(DataTypes.WATER_INTAKE.insertDataRequestBuilder.addData(HealthDataPoint.builder()
                .setStartTime(drunk).setEndTime(drunk.plusSeconds(1)).addFieldData(DataType.WaterIntakeType.AMOUNT, 330f).build()).build())
        }
        // The uid filter keeps the edited point out, leaving the inserted point as the single
        // match.
        val added = storedPoints(activity).values.single { it.dataSource!!.appId == otherApp.packageName && it.uid != edited.samsungHealthUUID }

        var changed: Boolean? = null
        app.shManager.sync { changed = it }
        waitFor { changed != null }
        // true, since the store now holds changes made outside this app.
        assertEquals(true, changed)

        val back = todaysLogs()
        // Two original logs plus the inserted one; the edit changes an amount, not the count.
        assertEquals(3, back.size)
        // 500 ml converted back to US ounces, within 0.01.
        assertEquals(500f * WMApplication.usOzPerMl, back.single { it.getuniqueid() == edited.getuniqueid() }.amount, 0.01f)
        val new = back.single { it.samsungHealthUUID == added.uid }
        assertEquals(330f * WMApplication.usOzPerMl, new.amount, 0.01f)
        assertEquals(drunk, new.date!!.toInstant())
        // The new log's source is the Samsung Health title and its origin is the other app's
        // package.
        assertEquals(AppTitles.SamsungHealth.title, new.getsource())
        assertEquals(otherApp.packageName, new.samsungHealthDataOrigin)
    }
}
