/*
 * Drives MainActivity with VIEW intents for the app's deep links and checks, through WaterLogDao's
 * daily total or the saved cups, that each link logged or added what it names and that a bad
 * amount or an unknown cup id changes nothing. Every test reads the day's total first and hands it
 * to openAndReadTotal. That helper opens the link and polls until the total moves away from that
 * value. Totals are compared in US fl oz, so amounts given in ml are scaled by getMLTOUSOZ. The
 * cup tests insert a cup through CupRepository2 and read it back through CupRepository before
 * opening the link.
 */
package com.ralvotia.waterminder.screen.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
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
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AppPreferences
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import unnamed.CupRepository
import unnamed.CupRepository2
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/** Deep links into MainActivity: a link logs what it names; a bad amount nothing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    @Before
    fun install() {
        // Every test starts from the same installed state: permissions granted and providers
        // installed before any activity is built.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With the choreographer paused, frame callbacks run only when idleFor advances the main
        // looper's clock.
        ShadowChoreographer.setPaused(true)
        // A drink that reaches an achievement plays its sound; the test player knows every source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // With LazyApplication on, the application is created on first access, so it exists before
        // AppPreferences is written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    /** Opens the link, then waits for the logger's background thread to store the drink. */
    private fun openAndReadTotal(link: String, before: Float): Float {
        // setup() takes the activity through create, start and resume, so the link is handled as
        // the screen opens.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        var total = before
        // Up to 20 rounds, each advancing the looper 500 ms and sleeping 100 ms for the logger's
        // thread, which gives at most 2 s of real waiting.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            total = WaterLogDao.getDailyTotal(Date())
            // It returns as soon as the total moves, so a test that expects a change seldom runs
            // every round.
            if (total != before) return total
        }
        // When nothing was logged this is still the before value, after all 20 rounds; the tests
        // that expect no change rely on that.
        return total
    }

    @Test
    fun logWaterWithUnitLogsTheAmount() {
        val before = WaterLogDao.getDailyTotal(Date())
        val total = openAndReadTotal("waterminder://appmaker.example/logwaterwithunit?value_amount=300&unit=ml", before)
        // For example, a before of 0 gives 300 times getMLTOUSOZ, about 10.14 fl oz, allowing 0.01
        // either way.
        assertEquals(before + 300f * WMApplication.Companion.getMLTOUSOZ(), total, 0.01f)
    }

    @Test
    fun invalidAmountLogsNothing() {
        val before = WaterLogDao.getDailyTotal(Date())
        // A delta of 0.0 means any logged amount, however small, fails the test.
        assertEquals(before, openAndReadTotal("waterminder://appmaker.example/logwaterwithunit?value_amount=abc&unit=ml", before), 0.0f)
    }

    @Test
    fun log250mlWaterLogsTwoHundredFiftyMillilitres() {
        val before = WaterLogDao.getDailyTotal(Date())
        val total = openAndReadTotal("waterminder://appmaker.example/log250mlwater", before)
        assertEquals(before + 250f * WMApplication.Companion.getMLTOUSOZ(), total, 0.01f)
    }

    @Test
    fun logUnitDrinkTypeLogsTheNamedDrink() {
        val before = WaterLogDao.getDailyTotal(Date())
        val total = openAndReadTotal("waterminder://appmaker.example/logunitdrinktype?value_amount=200&unit=ml&drinktype=Water", before)
        assertEquals(before + 200f * WMApplication.Companion.getMLTOUSOZ(), total, 0.01f)
    }

    @Test
    fun shortcutsLogsAnExistingCup() {
        val before = WaterLogDao.getDailyTotal(Date())
        // A fresh install seeds no cups here, so the test adds one to the current cup store.
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // Written true before the insert, in the same way as the assistant test below.
        AppPreferences.getEditor().putBoolean("isCupsDataMigrate", true).commit()
        CupRepository2.insertCup(app, CommonCup().apply { cupName = "Water"; cupsize = 8f; uniqueId = "deeplink-cup" })
        // The cup is found again by its uniqueId, because the id that the link's cupid carries is
        // only known once the cup is stored.
        val cup = CupRepository.loadCups(app, true).first { (it as CommonCup).uniqueId == "deeplink-cup" } as CommonCup
        val total = openAndReadTotal("waterminder://appmaker.example/shortcuts?cupid=" + cup.id, before)
        // Only an increase is checked, because the amount the cup logs is not fixed by this test.
        assertTrue("cup ${cup.id} logged: $before -> $total", total > before)
    }

    @Test
    fun shortcutsWithUnknownCupLogsNothing() {
        val before = WaterLogDao.getDailyTotal(Date())
        // An exact match here means the link added nothing to the day.
        assertEquals(before, openAndReadTotal("waterminder://appmaker.example/shortcuts?cupid=987654", before), 0.0f)
    }

    @Test
    fun logWaterWithoutUnitUsesTheUsersUnit() {
        // A fresh install's unit is US ounces, so the amount is logged unscaled.
        val before = WaterLogDao.getDailyTotal(Date())
        assertEquals(before + 12f, openAndReadTotal("waterminder://appmaker.example/logwater?value_amount=12", before), 0.01f)
    }

    @Test
    fun addShortcutsAssistantAddsTheCup() {
        // The new cup goes after the last one, so the test adds a first cup.
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("isCupsDataMigrate", true).commit()
        CupRepository2.insertCup(app, CommonCup().apply { cupName = "Water"; cupsize = 8f; uniqueId = "first-cup" })
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("waterminder://appmaker.example/addShortcutsAssistant?drinkTypeID=Tea&amount=300&unit=ml"))).setup()
        var cups = listOf<CommonCup>()
        // Unlike openAndReadTotal, this loop does not sleep; it only advances the looper up to 20
        // times.
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            cups = CupRepository.loadCups(app, true).map { it as CommonCup }
            // More than one cup means the link has added a cup after the first one.
            if (cups.size > 1) break
        }
        // The failure message lists every cup's drink type and size, so a wrong unit shows up as a
        // wrong size.
        assertTrue(cups.map { it.drinkType + " " + it.cupsize }.toString(), cups.any {
            it.drinkType == "Tea" && Math.abs(it.cupsize - 300f * WMApplication.Companion.getMLTOUSOZ()) < 0.01f })
    }
}
