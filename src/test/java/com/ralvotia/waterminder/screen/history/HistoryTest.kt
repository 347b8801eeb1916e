/*
 * Checks the history tab against logs stored straight through WaterSync: the day, month and year
 * view models, view all, editing and deleting logs, the chart gestures, paging, the paywall and
 * sharing. Each test saves its logs first and then opens MainActivity. It moves the pager to
 * HistoryFragment and waits for its four pages. After that it polls view model state with waitFor,
 * which alternates between checking and advancing the main looper while background loads finish.
 * UI actions are made by invoking semantics click actions or by sending raw MotionEvents.
 */
package com.ralvotia.waterminder.screen.history

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.github.mikephil.charting.charts.LineChart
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.WaterSync
import unnamed.AppPreferences
import unnamed.CupWaterFactory
import unnamed.HistoryFragment
import unnamed.LogOtherDrinkSaveAction
import unnamed.LogOtherDrinkViewModel
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.RefreshTarget
import unnamed.WATER_LOGS_PAGE_SIZE
import unnamed.WaterLogsViewModel
import unnamed.removeHistoryLog
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * History tab: the day, month and year pages and view all show the stored logs;
 * editing a log's amount and deleting a log change the day's total; the home's share
 * button shares the day's image.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HistoryTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // Frames advance only as the looper's clock is moved by idle().
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** Lets the main looper and the background threads run until [done] holds (12 s at most). */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Each of the 60 rounds checks first and idles only if the check is not yet true, so a
        // condition that already holds costs no waiting.
        repeat(60) {
            // An exception thrown by done, for example from state that is not yet loaded, counts
            // as not yet.
            if (runCatching(done).getOrDefault(false)) return true
            idle()
        }
        // One more check after the last idle, so the final round's work is also seen.
        return runCatching(done).getOrDefault(false)
    }

    /** Stores a water log of [oz] US fl oz at [date] the way the app saves a logged drink. */
    private fun log(oz: Float, date: Date): Water {
        // The log's date is the one given, so a test can place a log on a past day or at a chosen
        // time of day.
        val water = CupWaterFactory.createWater(oz, "Water", date)
        WaterSync.saveWater(WaterSync.TYPE_FOUR, water)
        return water
    }

    /**
     * Gathers the unmerged semantics nodes of every Compose root below v, so texts and click
     * actions of nested composables are reachable.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    /** MainActivity on its history tab, once the tab has built its pages. */
    private fun openHistory(): Pair<MainActivity, HistoryFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The history tab is located by its type in the adapter's list, not by a fixed position.
        val history = activity.adapter.fragments.first { it is HistoryFragment } as HistoryFragment
        activity.viewPager.currentItem = activity.adapter.fragments.indexOf(history)
        // Waiting for four pages ensures the day, month and year view models exist before any test
        // reads them.
        assertTrue("history pages built", waitFor { history.adapter != null && history.adapter.count == 4 })
        return activity to history
    }

    /**
     * This is the day view model's current total, in US fl oz.
     */
    private fun dayTotal(history: HistoryFragment) = history.getHistoryDayViewModel().historyDayDataObj.value.totalDrink

    @Test
    fun historyShowsEachDaysLogsAndTotalsForDayMonthAndYear() {
        // A 64 fl oz goal makes each row's Daily goal percentage predictable.
        ProfileStore.saveProfile(ProfileModel().apply { dailyWaterGoal = 64.0 }, ApplicationProvider.getApplicationContext())
        val now = Date()
        // The third log is 40 days back, which is always in an earlier month, so only the first
        // two belong to today.
        val logs = listOf(log(10f, now), log(6f, now), log(20f, Date(now.time - 40L * 24 * 3600 * 1000)))
        val (activity, history) = openHistory()

        // day page: today's two logs and their total
        assertTrue("day total ${dayTotal(history)}", waitFor { dayTotal(history) == 16f })
        val dayIds = history.getHistoryDayViewModel().historyDayDataObj.value.waterList.map { it.getuniqueid() }
        // Only today's two logs are on the day page; the 40-day-old one is absent.
        assertEquals(setOf(logs[0].getuniqueid(), logs[1].getuniqueid()), dayIds.toSet())
        // each row's "Daily goal": the day's total once the log is in against the 64 fl oz goal (10, then 16 fl oz)
        assertEquals(setOf(16, 25), history.getHistoryDayViewModel().historyDayDataObj.value.waterList.map { it.progress }.toSet())

        // month and year pages (their tabs): the logs of this month and of this year
        val calendar = Calendar.getInstance()
        // This sums the logs that share this year and the given field's value. For MONTH that is
        // 10 + 6 = 16; for YEAR it is 36, or 16 when the older log falls in the previous year.
        fun sumWhere(field: Int) = logs.filter {
            val c = Calendar.getInstance().apply { time = it.date }
            c.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && c.get(field) == calendar.get(field)
        }.sumOf { it.amount.toDouble() }.toFloat()
        val charts = history.getHistoryTabOtherViewModel()
        // Selecting tab 2 loads the month data, and the bars' totals must add up to the logs of
        // this month.
        history.tabLayout.getTabAt(2)!!.select()
        assertTrue("month", waitFor { charts.historyMonthDataObj.value.barDataList.sumOf { it.totalAmount.toDouble() }.toFloat() == sumWhere(Calendar.MONTH) })
        history.tabLayout.getTabAt(3)!!.select()
        assertTrue("year", waitFor { charts.historyYearDataObj.value.barDataList.sumOf { it.totalAmount.toDouble() }.toFloat() == sumWhere(Calendar.YEAR) })

        // "View logged" opens view all, which lists every log
        history.tabLayout.getTabAt(0)!!.select()
        activity.onViewLoggedTapped(history.view!!)
        // nextStartedActivity removes the intent it returns, so that intent is then used to build
        // view all.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryViewAllActivity::class.java.name, intent?.component?.className)
        val viewAll = Robolectric.buildActivity(HistoryViewAllActivity::class.java, intent).setup().get()
        assertTrue("view all lists every log", waitFor {
            viewAll.viewModel.days.flatMap { it.meals }.map { it.getuniqueid() }.containsAll(logs.map { it.getuniqueid() })
        })
        // its rows' "Daily goal" too: today's 10 then 16 fl oz, and the older day's 20 fl oz, against 64 fl oz
        assertEquals(setOf(16, 25, 31), viewAll.viewModel.days.flatMap { it.meals }.map { it.progress }.toSet())
    }

    @Test
    fun editingALogsAmountAndDeletingALogChangeTheDaysTotal() {
        // editing history is a premium feature: the state a completed purchase leaves behind
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        val now = Date()
        // One second earlier makes this log the older of the two, so the newer 5 fl oz log stays
        // first in the day list.
        val edited = log(8f, Date(now.time - 1000))
        log(5f, now)
        val (activity, history) = openHistory()
        // 8 + 5 = 13 fl oz before any change.
        assertTrue(waitFor { dayTotal(history) == 13f })

        // edit: the log screen opens on the log; 12 is typed and saved in place of 8
        activity.editLog2(edited, RefreshTarget.History)
        val intent: Intent? = shadowOf(activity).nextStartedActivity
        assertEquals(LogOtherDrinkActivity::class.java.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(LogOtherDrinkActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(screen)[LogOtherDrinkViewModel::class.java]
        // The log screen is driven only after its drink list has loaded and Water is selected, so
        // the typed digits apply to this log.
        assertTrue(waitFor { viewModel.uiState.value.getItemList().isNotEmpty() && viewModel.uiState.value.selectedItem.drinkId == "Water" })
        // Tapping 1 and then 2 types 12; each key's text node is climbed to its clickable parent.
        for (digit in listOf("1", "2")) {
            val key = nodes(screen.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == digit } == true }
            var target: SemanticsNode? = key
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            target!!.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        // The save action runs just as the screen's save would, with finish as its close step.
        LogOtherDrinkSaveAction(screen.window.decorView, viewModel, { screen.finish() }, screen).invoke()
        // the amount is typed in the user's unit; totals are kept in US fl oz
        val toUsOz = when (WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())) {
            WMApplication.WaterUnit.WaterUnitOz -> 1f / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitMl, WMApplication.WaterUnit.WaterUnitL -> 1f / WMApplication.getUSOZTOML()
            else -> 1f
        }
        // With a factor of 1 (the else branch), the total becomes 5 + 12 = 17.
        val afterEdit = 5f + 12f * toUsOz
        assertTrue("after edit ${dayTotal(history)}", waitFor { Math.abs(dayTotal(history) - afterEdit) < 0.01f })

        // delete: what the day list's Delete does with the newest row
        val newest = history.getHistoryDayViewModel().historyDayDataObj.value.waterList[0]
        removeHistoryLog(newest, true)
        // Loading the day data right away makes the removal show up in the view model without
        // waiting for some other trigger.
        history.getHistoryDayViewModel().getDaySyncDataNow()
        assertTrue("after delete ${dayTotal(history)}", waitFor { Math.abs(dayTotal(history) - (afterEdit - newest.amount)) < 0.01f })
    }

    /** [v] and the views under it (depth first). */
    private fun allViews(v: View): List<View> =
        listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList())

    /**
     * The down and event times are both 0; the full idle afterwards runs whatever the event
     * posted, without moving the clock.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun touchingTheDayChartHoldsThePageScroll() {
        log(10f, Date())
        val (activity, history) = openHistory()
        val day = history.getHistoryDayViewModel()
        var chart: LineChart? = null
        // The day chart is the one with a gesture listener; the water level chart has none.
        assertTrue("the day chart", waitFor { chart = allViews(activity.window.decorView).filterIsInstance<LineChart>().firstOrNull { it.onChartGestureListener != null }; chart != null })
        touch(chart!!, MotionEvent.ACTION_DOWN, 20f, 20f)
        // While a finger is on the chart, page scrolling is off, and lifting it turns scrolling
        // back on.
        assertFalse(day.isScrollEnabled.value)
        touch(chart!!, MotionEvent.ACTION_UP, 20f, 20f)
        assertTrue(day.isScrollEnabled.value)
    }

    @Test
    // a tall screen, so the day page shows the caffeine list without scrolling
    @Config(qualifiers = "h3000dp")
    fun deletingACaffeineLogFromItsSwipeActionZeroesItsCaffeine() {
        val coffee = CupWaterFactory.createWater(8f, "Coffee", Date())
        coffee.caffeineValue = 95.0
        WaterSync.saveWater(WaterSync.TYPE_FOUR, coffee)
        val (activity, history) = openHistory()
        val day = history.getHistoryDayViewModel()
        assertTrue(waitFor { day.historyDayDataObj.value.caffeineList.size == 1 })
        // the caffeine row ("<drink> - 95mg") is dragged left until its actions show
        val roots = allViews(activity.window.decorView).filter { it is ViewRootForTest }
        var root: View? = null
        var row: SemanticsNode? = null
        assertTrue("the caffeine row", waitFor {
            root = roots.firstOrNull { r -> nodes(r).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(" - 95mg") } == true } }
            row = root?.let { r -> nodes(r).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(" - 95mg") } == true } }
            row != null
        })
        // Bounds are in root coordinates, so the touches are sent to that same root.
        val center = row!!.boundsInRoot.center
        touch(root!!, MotionEvent.ACTION_DOWN, center.x, center.y)
        // Ten moves of 60 px each drag the row 600 px left, and the up event ends at that same
        // point.
        for (step in 1..10) touch(root!!, MotionEvent.ACTION_MOVE, center.x - step * 60f, center.y)
        touch(root!!, MotionEvent.ACTION_UP, center.x - 600f, center.y)
        idle()
        // the log's drink row opens too (same key); the caffeine row's action comes after it
        val delete = nodes(root!!).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(com.ralvotia.waterminder.R.string.Delete)) }
        assertNotNull("the row's delete action", delete)
        var target: SemanticsNode? = delete
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        // its caffeine is zeroed; the log itself stays
        assertTrue("caffeine after delete", waitFor { day.historyDayDataObj.value.caffeineList.isEmpty() })
        // The day still holds one water log after the delete.
        assertEquals(1, day.historyDayDataObj.value.waterList.size)
    }

    @Test
    fun theWaterLevelChartPlacesALogAtItsHourAndMinutes() {
        // Seconds are 0, so the log is at exactly 00:05 today.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 5); set(Calendar.SECOND, 0) }
        log(10f, at.time)
        val (activity, _) = openHistory()
        // the water level chart: no touch, its line starts at zero at the first log's time
        var chart: LineChart? = null
        assertTrue("the water level chart", waitFor {
            chart = allViews(activity.window.decorView).filterIsInstance<LineChart>().firstOrNull {
                // A first data set with two entries identifies the water level chart for the
                // single log.
                it.onChartGestureListener == null && it.data?.dataSets?.firstOrNull()?.entryCount == 2
            }
            chart != null
        })
        // 0 h 5 min is a twelfth of an hour after midnight
        assertEquals(5f / 60f, chart!!.data.dataSets[0].values[1].x, 0.001f)
    }

    @Test
    fun viewAllPagesOnAfterAReloadDuringAPageLoad() {
        val now = Date()
        // One log more than a page, each a minute older than the last, so the first page fills and
        // hasMore becomes true.
        repeat(WATER_LOGS_PAGE_SIZE + 1) { log(1f, Date(now.time - it * 60_000L)) }
        val viewModel = WaterLogsViewModel(ApplicationProvider.getApplicationContext(), true, false)
        assertTrue("first page", waitFor { !viewModel.loading && viewModel.hasMore })
        // a log saved from the list reloads it while its next page is loading
        viewModel.loadMore()
        // The reload starts while the next page's load is still running.
        viewModel.onLogsChanged()
        assertTrue("reloaded", waitFor { !viewModel.isRefreshing })
        // After the reload, loadingMore must be false, or loadMore would have no next page to
        // load.
        assertFalse("a next page can load", viewModel.loadingMore)
    }

    @Test
    fun withoutThePurchaseEditingOpensThePaywall() {
        val water = log(8f, Date())
        val (activity, _) = openHistory()
        // Without the is_app_purchased flag, editing starts an activity whose class name contains
        // Premium, instead of the log screen.
        activity.editLog2(water, RefreshTarget.History)
        val started = shadowOf(activity).nextStartedActivity
        assertTrue("paywall opened: $started", started?.component?.className?.contains("Premium") == true)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareSendsTheDaysImage() {
        // the share button sits on the multi-layer home's date row
        AppPreferences.getEditor().putInt("layoutType", 2).commit()
        log(10f, Date())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val home = activity.adapter.fragments[0]
        var share: SemanticsNode? = null
        waitFor {
            // The share icon is the node with an empty content description whose parent holds the
            // click action.
            share = nodes(home.requireView()).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                    n.parent?.config?.getOrNull(SemanticsActions.OnClick) != null
            }
            share != null
        }
        assertNotNull("the share button", share)
        // what the start asked for (the notification permission) is not the share
        while (shadowOf(activity).nextStartedActivity != null) Unit
        share!!.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes through a chooser; the real send intent is carried as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // the shared file, as the provider serves it from the app's cache folder
        val bytes = java.io.File(activity.cacheDir, image.lastPathSegment!!).readBytes()
        // A JPEG file always begins with the bytes FF D8, so this checks that the cached file
        // really is a JPEG.
        assertTrue("a jpeg image", bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        // The install's first drink earns achievements: home opens their sheet, as on a phone, before the screen closes.
        waitFor { ScreenDriver.achievementSheetOpen(activity) }
        // the screen is closed, so its endless animations stop before the next test's
        controller.pause().stop().destroy()
        idle()
    }
}
