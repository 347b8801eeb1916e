/*
 * Robolectric tests of CSV export and import. Before each test, install restarts Compose's UI
 * dispatchers and replays a first start on a fresh MainActivity. Screens are driven by finding
 * semantics nodes by text and running the nearest click action. Document picks are answered by
 * hand with a FileProvider uri for a file in the cache directory. The main test logs three cups,
 * exports them, wipes the database and preferences, then imports the file and compares rows. The
 * others check that a header-only file is refused and that a 12-hour time with PM is read as
 * 13:30.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.DataBaseManager
import unnamed.WaterLogDao
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Export and import: the export screen shares a CSV of the drink log (one row a
 * log) through the app's FileProvider; the import screen reads that file on a fresh install and,
 * in its unit, puts the logs back. A file without rows is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExportImportTest {
    /**
     * Set in install, before firstStart, which needs it.
     */
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // Frames no longer run on their own; idle advances the looper instead.
        ShadowChoreographer.setPaused(true)
        // Done before the application and any activity are touched, so the first screen composes
        // on the fresh dispatchers.
        restartComposeDispatch()
        app = ApplicationProvider.getApplicationContext()
        firstStart()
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
        // With both flags false, the dispatcher will schedule its work again instead of assuming a
        // dispatch is already pending.
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        (field("handler").get(main) as Handler).post(field("dispatchCallback").get(main) as Runnable)
    }

    /** What a first start leaves: onboarding done, the default cups seeded. */
    private fun firstStart() {
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // The controller is not kept; the activity only has to run its start-up seeding.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idles only while the cup list is empty, so at most 20 rounds, about 10 s of looper time.
        // Afterwards the remaining rounds just check.
        repeat(20) { if (CupRepository.loadCups(app, true).isEmpty()) idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Real time for work on background threads, which looper idling does not advance.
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

    /**
     * Every text string on screen, used both for waiting and for failure messages.
     */
    private fun texts(activity: Activity) =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Waits for [text] on the screen, then taps it as a finger would (its click action). */
    private fun tap(activity: Activity, text: String) {
        // Waits up to 20 idle rounds for the text. If the text never appears, the assertNotNull
        // below reports the screen's texts instead.
        repeat(20) { if (!texts(activity).contains(text)) idle() }
        // Each node whose text matches exactly is mapped to its nearest ancestor with a click
        // action, and the first one found is used.
        val node = nodes(activity.window.decorView).map { n ->
            var c: SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
            c
        }.firstOrNull { it != null }
        assertNotNull("no click on '$text': " + texts(activity), node)
        assertTrue(node!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle()
    }

    /** Picks [file] in the document picker the import screen's "Select file" opens. */
    private fun pickFile(activity: ImportCSVActivity, file: File) {
        tap(activity, app.getString(R.string.str_select_file))
        // (a permission request of the screen's start may come first)
        var picker = shadowOf(activity).nextStartedActivityForResult
        // Discards queued requests until the open-document one. If the queue runs out, picker is
        // null and reading its intent fails the test.
        while (picker != null && picker.intent.action != Intent.ACTION_OPEN_DOCUMENT) picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // getUriForFile throws unless this authority is a declared FileProvider whose paths cover
        // the file, which is in cacheDir.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", file)
        // Answers the picker as a user choosing the file would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /**
     * Name, amount and date string of each of today's logs, sorted by their string form so that
     * row order does not affect the comparison.
     */
    private fun todayLogs() = WaterLogDao.getTodayLogRecords().map { it as Water }
        .map { Triple(it.getcupName(), it.amount, it.dateString) }.sortedBy { it.toString() }

    @Test
    fun theExportedCsvComesBackOnAFreshInstall() {
        // the purchase that unlocks the export
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        val cup = CupRepository.loadCups(app, true)[0] as CommonCup
        // The first seeded cup, logged three times, gives three rows to export.
        repeat(3) { WaterSync.TYPE_TWO.addCup(cup) }
        repeat(20) { if (WaterLogDao.getTodayLogRecords().size < 3) idle() }
        val logged = todayLogs()
        assertEquals(3, logged.size)

        val export = Robolectric.buildActivity(ExportActivity::class.java).setup().get()
        tap(export, app.getString(R.string.Export_to_CSV))
        // (a permission request of the screen's start may come first)
        var shared = shadowOf(export).nextStartedActivity
        // Skips any other started intents until the share intent.
        while (shared != null && shared.action != Intent.ACTION_SEND) shared = shadowOf(export).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/comma-separated-values", shared.type)
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(app.packageName + ".provider", uri.authority)
        // Reads the shared file through the app's own content resolver, so the content goes
        // through the provider.
        val csv = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        val lines = csv.lines().filter { it.isNotBlank() }
        // One header line plus three rows: 1 + 3 = 4.
        assertEquals("a header and one row a log: $csv", 4, lines.size)
        assertTrue(lines[0], lines[0].contains("Amount Logged("))

        // A fresh install: no database, no preferences; the file is kept on the phone.
        val file = File(app.cacheDir, "my-drinks.csv").apply { writeText(csv) }
        // The manager is closed before its file is deleted, and a new one is installed for the
        // rest of the test.
        app.dataBaseManager.close()
        app.deleteDatabase("waterminder.db")
        app.dataBaseManager = DataBaseManager(app)
        // This also clears the purchase and onboarding flags. firstStart sets onboarding again and
        // reseeds the cups.
        AppPreferences.getEditor().clear().commit()
        firstStart()
        assertTrue(todayLogs().isEmpty())

        val import = Robolectric.buildActivity(ImportCSVActivity::class.java).setup().get()
        pickFile(import, file)
        // The parsed rows appear in the view model before anything is stored.
        repeat(20) { if (import.viewModel.waterLogList.isEmpty()) idle() }
        assertEquals(3, import.viewModel.waterLogList.size)
        // the file is in ounces: the screen asks which, and US ounces (the file's) stay chosen
        assertTrue(import.viewModel.shouldShowUnitView)
        tap(import, app.getString(R.string.str_import_data))
        // The screen finishes once the import has been applied.
        repeat(20) { if (!import.isFinishing) idle() }
        assertTrue(import.isFinishing)
        // After the round trip, each log's name, amount and date string match what was exported.
        assertEquals(logged, todayLogs())
    }

    @Test
    fun aFileWithoutRowsIsRefusedWithItsMessage() {
        val file = File(app.cacheDir, "empty.csv").apply {
            // The header alone, with no data row.
            writeText("Drink Type,Cup Name,Amount Logged(oz),Water Value(oz),Caffeine(mg),Date,Time\n")
        }
        val import = Robolectric.buildActivity(ImportCSVActivity::class.java).setup().get()
        pickFile(import, file)
        // Waits up to 10 rounds for any toast before reading its text.
        repeat(10) { if (ShadowToast.getTextOfLatestToast() == null) idle() }
        assertEquals(app.getString(R.string.str_not_csv_data_found_message), ShadowToast.getTextOfLatestToast())
        assertTrue(import.viewModel.waterLogList.isEmpty())
        // The screen stays open after the refusal.
        assertFalse(import.isFinishing)
    }

    @Test
    fun anAfternoonTimeWithItsMarkerIsReadAsAfternoon() {
        val file = File(app.cacheDir, "afternoon.csv").apply {
            // A single millilitre row whose time uses the 12-hour clock with PM.
            writeText("Drink Type,Cup Name,Amount Logged(ml),Water Value(ml),Caffeine(mg),Date,Time\nWater,Water,250,250,0,03/14/2026,1:30 PM\n")
        }
        val import = Robolectric.buildActivity(ImportCSVActivity::class.java).setup().get()
        pickFile(import, file)
        repeat(20) { if (import.viewModel.waterLogList.isEmpty()) idle() }
        assertEquals(1, import.viewModel.waterLogList.size)
        // The parsed date is read in the default time zone, where 1:30 PM becomes hour 13, minute
        // 30.
        val time = java.util.Calendar.getInstance().apply { time = import.viewModel.waterLogList[0].date }
        assertEquals(13, time.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, time.get(java.util.Calendar.MINUTE))
    }
}
