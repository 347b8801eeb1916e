/*
 * Checks that a sync with the connected flag set but no water permissions granted to this app
 * changes nothing. The test logs one drink, then lets a wrapper context with another package name
 * get permissions and insert a drink of its own. It runs the application's shManager sync and
 * waits for its callback. The app's log must stay unsynced, and the store must hold only the other
 * app's point. install must build MainActivity and wait for the cups before the test adds a drink.
 */
package com.ralvotia.waterminder.screen.settings

import android.content.ContextWrapper
import android.os.Looper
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
import unnamed.WaterLogDao
import java.time.Duration
import java.time.Instant

/**
 * Samsung Health, the permission step the sync rests on: the switch's connected
 * flag is on, but Samsung Health never granted this app its water permissions. The sync then
 * neither writes the log nor reads other apps' drinks, and reports no changes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SamsungHealthPermissionTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // Marks the sync as connected without any permission grant for this app's package.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("samsungHealthConnected", true).commit()
        // Building MainActivity runs the app's start-up; the cup list is awaited because the test
        // takes its first cup.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { CupRepository.loadCups(app, true).isNotEmpty() }
    }

    /**
     * Up to 40 rounds, checking after each 500 ms of looper time and sleeping 100 ms only when not
     * done. A timeout returns silently and leaves the failure to the asserts.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun withoutGrantedPermissionsTheSyncNeitherWritesNorReads() {
        WaterSync.TYPE_TWO.addCup(CupRepository.loadCups(app, true)[0] as CommonCup)
        waitFor { WaterLogDao.getTodayLogRecords().isNotEmpty() }
        // Waits past one second: logs are dated to the second, and only drinks already past are
        // synced.
        Thread.sleep(1100)
        // another app has a drink of today in Samsung Health
        val other = object : ContextWrapper(app) { override fun getPackageName() = "com.example.otherhealthapp" }
        val store = HealthDataService.getStore(other)
        val water = setOf(Permission.of(DataTypes.WATER_INTAKE, AccessType.READ), Permission.of(DataTypes.WATER_INTAKE, AccessType.WRITE))
        runBlocking {
            // The permission request goes out for the other package, using an activity that is
            // built but not set up.
            store.requestPermissions(water, Robolectric.buildActivity(MainActivity::class.java).get())
            store.insertData(DataTypes.WATER_INTAKE.insertDataRequestBuilder.addData(HealthDataPoint.builder()
                .setStartTime(Instant.now().minusSeconds(60)).addFieldData(DataType.WaterIntakeType.AMOUNT, 250f).build()).build())
        }

        // Stays null until the sync's callback runs, which ends the wait.
        var changed: Boolean? = null
        app.shManager.sync { changed = it }
        waitFor { changed != null }

        // false is the callback's report of no changes.
        assertEquals(false, changed)
        val log = WaterLogDao.getTodayLogRecords().map { it as Water }.single()
        assertEquals(0, log.isSamsungHealthSync)
        // The log keeps an empty uid, since no point was written for it.
        assertEquals("", log.samsungHealthUUID)
        val stored = runBlocking { store.readChanges(DataTypes.WATER_INTAKE.changedDataRequestBuilder.build()).dataList }
        // The store holds exactly one point, and its origin is the other app, so this app wrote
        // nothing.
        assertEquals(listOf(other.packageName), stored.map { it.upsertDataPoint.dataSource!!.appId })
    }
}
