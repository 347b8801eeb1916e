/*
 * Checks the two Glance widgets under Robolectric. After the home screen seeds the cups and one
 * cup is logged, each widget's state is loaded through its info loader and composed to RemoteViews
 * at a fixed size. The texts are then read back out of those RemoteViews by shown, which walks
 * their private fields by reflection. Finally a second cup is encoded as the widget encodes it, a
 * widget id is bound to the character cup receiver, and LogCupAction is run to check that today's
 * total grows by that cup. install stores the goal of 64 that every percentage here is computed
 * against.
 */
package com.ralvotia.waterminder.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Looper
import com.ralvotia.waterminder.widget.large.CharacterCupWidgetReceiver
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.widget.large.LogCupAction
import com.ralvotia.waterminder.widget.tideRing.TideRingGlanceWidget
import com.ralvotia.waterminder.widget.tideRing.TideRingInfoLoader
import kotlinx.coroutines.runBlocking
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ralvotia.waterminder.screen.activity.MainActivity
import java.time.Duration
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CharacterCupGlanceWidget
import unnamed.CharacterCupInfoLoader
import unnamed.CommonUtils
import unnamed.CupRepository
import unnamed.DecimalFormatType
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.WaterLogDao
import java.util.Date
import kotlin.math.roundToInt

/**
 * The two Glance widgets: their content is composed from the stored day, as the
 * workers load it; the character cup widget's cup action logs the cup it carries.
 */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GlanceWidgetTest {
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
    }

    /**
     * The texts and content descriptions a composed widget sets, read from its RemoteViews' actions
     * (this build leaves out Glance's API 31+ layouts, so the views cannot be inflated here).
     */
    private fun shown(views: RemoteViews): List<String> {
        val out = ArrayList<String>()
        // Guards against walking the same RemoteViews twice when several fields lead to it.
        val seen = HashSet<Any>()
        // Reads a field by name, searching the class and then each superclass, since the field may
        // be declared on a parent. It returns null when no class declares it, so absent fields are
        // just skipped.
        fun field(owner: Any, name: String): Any? {
            var type: Class<*>? = owner.javaClass
            while (type != null) {
                // A getDeclaredField failure is swallowed and the search moves on to the
                // superclass.
                runCatching { type!!.getDeclaredField(name) }.getOrNull()?.let { it.isAccessible = true; return it.get(owner) }
                type = type.superclass
            }
            return null
        }
        fun walk(remote: RemoteViews) {
            if (!seen.add(remote)) return
            (field(remote, "mSizedRemoteViews") as List<*>?)?.forEach { walk(it as RemoteViews) }
            // Views split by size or orientation keep their variants in these fields, so each
            // variant is walked as well.
            for (name in listOf("mLandscape", "mPortrait")) (field(remote, name) as RemoteViews?)?.let { walk(it) }
            (field(remote, "mActions") as List<*>?)?.forEach { action ->
                (field(action!!, "mValue") as? CharSequence)?.let { out.add(it.toString()) }
                (field(action, "mNestedViews") as? RemoteViews)?.let { walk(it) }
                // Collection items keep their views in an array inside mItems; each of those is
                // walked too.
                field(action, "mItems")?.let { items -> (field(items, "mViews") as? Array<*>)?.forEach { (it as? RemoteViews)?.let { v -> walk(v) } } }
            }
        }
        walk(views)
        return out
    }

    @Test
    fun widgetsComposeTheStoredDayAndTheCupActionLogsTheCup() {
        // The app's first start stores the default cups.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls until at least two cups exist, since the second one is used later. return@repeat
        // only ends one round, so once the condition holds the remaining rounds just re-check it
        // without idling.
        repeat(40) {
            if (CupRepository.loadCups(app, true).size >= 2) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        // composeAndLog suspends, so it runs inside runBlocking.
        runBlocking { composeAndLog() }
    }

    private suspend fun composeAndLog() {
        val cups = CupRepository.loadCups(app, true)
        val first = cups[0] as CommonCup
        assertTrue(CommonUtils.logCupIntake(first))
        val total = WaterLogDao.getDailyTotal(Date())
        // The day's total with one decimal, which is how the consumption text is expected to
        // begin.
        val amount = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL).format(total)
        // Percentage of the 64 goal, rounded; for example, 8 drunk gives 8 × 100 / 64 = 12.5,
        // which rounds to 13.
        val percent = (total * 100f / 64f).roundToInt()

        // Character cup widget: the worker's state, composed.
        val info = CharacterCupInfoLoader.loadCharacterCupInfo()
        assertEquals(percent, info.percentage)
        assertTrue(info.consumeValue, info.consumeValue.startsWith(amount))
        // Composed at 320 by 180 dp with the loaded info passed as state, so the content comes
        // from the stored day the loader read.
        val texts = shown(CharacterCupGlanceWidget().compose(app, size = DpSize(320.dp, 180.dp), state = info))
        // Consumption and percentage are joined by a bullet in a single text.
        assertTrue(texts.toString(), texts.contains("${info.consumeValue} \u2022 $percent%"))
        assertTrue(texts.toString(), texts.contains("${app.getString(R.string.Remaining_KEY)} ${info.remainingValue}"))

        // Tide ring widget: its texts are drawn into the ring picture and named in its description.
        val ring = TideRingInfoLoader.load()
        assertEquals("$percent%", ring.percentageText)
        // Composed at 160 by 160 dp. One description must start with the percentage and amount and
        // also contain the remaining text.
        val ringTexts = shown(TideRingGlanceWidget().compose(app, size = DpSize(160.dp, 160.dp), state = ring))
        assertTrue(ringTexts.toString(), ringTexts.any { it.startsWith("$percent%, ${ring.amountText}") && it.contains(ring.remainingText) })

        // The cup action carries the cup as the widget encodes it, and logs that cup.
        val second = info.cupList[1] as WidgetCommonCup
        // Encoded with LogCupAction's own serializer setup, so the action receives the cup in the
        // form the widget sends.
        val cupJson = LogCupAction.LOG_CUP_FLOW.encodeToString(WidgetCommonCup.serializer(), second)
        val placed = AppWidgetProviderInfo().apply { provider = ComponentName(app, CharacterCupWidgetReceiver::class.java) }
        // Id 7 is bound to the character cup receiver, so GlanceAppWidgetManager can hand out a
        // GlanceId for it.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, placed)
        LogCupAction().onAction(app, GlanceAppWidgetManager(app).getGlanceIdBy(7), actionParametersOf(LogCupAction.WIDGET_CUP_KEY to cupJson))
        // The second cup adds its size times its hydration factor to the earlier total.
        assertEquals(total + second.cupsize * second.hydrationFactor, WaterLogDao.getDailyTotal(Date()), 0.01f)
    }
}
