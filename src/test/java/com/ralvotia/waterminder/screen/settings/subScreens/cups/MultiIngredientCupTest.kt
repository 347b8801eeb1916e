/*
 * Robolectric tests that drive the multi-ingredient cup editor and the home screen through their
 * Compose semantics trees, with the Choreographer paused and the main looper advanced by hand.
 * Activities are opened through open, which records each controller so that close can tear them
 * down newest first. tap finds a node by its exact text, climbs to the nearest clickable ancestor
 * and runs its click action. addIngredient goes from the editor to the ingredient screen and back.
 * Because Robolectric does not route activity results, the screen's result is passed back to the
 * editor explicitly. The main test builds, saves and logs a two-ingredient cup, and the other test
 * checks that save refuses incomplete input.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.AddMultiIngredientsCupsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AddCupViewModel
import unnamed.AddCupViewModelFactory
import unnamed.AppPreferences
import unnamed.CupEditorParams
import unnamed.CupRepository
import unnamed.CupType
import unnamed.DrinkEditorViewModel
import unnamed.HydrateButtonState
import unnamed.HydrateFragment
import unnamed.Nutrient
import unnamed.OtherDrinkQueries
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.WaterLogDao
import java.time.Duration
import java.util.Date

/** Multi-ingredient cups: a cup made of ingredients logs each part as the code computes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MultiIngredientCupTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With frames paused, nothing renders on its own, so every wait below moves the main
        // looper forward with idleFor.
        ShadowChoreographer.setPaused(true)
        // Called before each test and again at the end of close, so each test both starts and ends
        // with this dispatch reset.
        ComposeMainDispatch.reset()
        // With LazyApplication ON, this first access creates the application, before the
        // preference writes below depend on it.
        ApplicationProvider.getApplicationContext<WMApplication>()
        // Multi-ingredient cups are a paid feature; the test buys it.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("is_app_purchased", true).commit()
    }

    /**
     * Controllers in the order they were opened. close walks this list in reverse.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * The controller is recorded before setup runs. If create, start or resume throws, close still
     * tries to destroy it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    @After
    fun close() {
        // What the app's own threads started (the achievement sheet a logged drink opens) runs before the screens close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Each teardown is wrapped in runCatching, so one controller that fails to pause, stop or
        // destroy does not skip the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs whatever the teardown itself posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    /**
     * Polls up to 40 rounds of 500 ms looper time plus 100 ms of real sleep, about 20 s virtual
     * and 4 s wall time. The sleep gives background threads real time to run. It returns silently
     * when time runs out, so callers assert afterwards. waitFor { false } always runs all 40
     * rounds as a fixed settle.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Collects every semantics node of every Compose root under v, depth first. Each root is laid
     * out first so the tree reflects pending state. Child views of a ViewGroup are searched as
     * well, so nested Compose roots are found.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    private fun tap(activity: Activity, text: String) {
        // Matches only a node whose Text list has an entry exactly equal to text. Merged or
        // partial text does not match.
        fun node() = nodes(activity.window.decorView).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        waitFor { node() != null }
        var n: SemanticsNode? = node()
        // The text node usually has no click action of its own, so the search climbs parents to
        // the nearest one that has it. If no ancestor has one, n ends null and the !! below fails
        // the test.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // The click lambda returns whether it handled the click, and the test requires true.
        assertTrue("'$text' tappable", n!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Every loaded cup is cast to CommonCup, and only the MULTI_INGREDIENTS ones are kept. An
     * empty list means no such cup is stored.
     */
    private fun multiCups(app: WMApplication) =
        CupRepository.loadCups(app, true).map { it as CommonCup }.filter { it.cupType == CupType.MULTI_INGREDIENTS }

    /** The editor as My cups opens it for a new multi-ingredient cup, with its view model. */
    private fun openEditor(app: WMApplication): Pair<AddMultiIngredientsCupsActivity, AddCupViewModel> {
        // The full waitFor { false } settle lets the editor finish starting before its view model
        // is looked up.
        val editor = open(AddMultiIngredientsCupsActivity::class.java, CupEditorParams(null, true).intent(app))
        waitFor { false }
        // The editor is the owner, so the provider returns the AddCupViewModel already held in
        // that editor's store under the default key, if the screen made one there. The test's
        // calls then act on the screen's own state.
        return editor to ViewModelProvider(editor, AddCupViewModelFactory(app))[AddCupViewModel::class.java]
    }

    /**
     * "Add ingredient" opens the ingredient screen; its ADD hands the ingredient back: [drinkId],
     * [amount] oz, [factor], [caffeine] mg and [nutrients] per serving, as set in its editor.
     */
    private fun addIngredient(editor: AddMultiIngredientsCupsActivity, drinkId: String, amount: Double, factor: Double, caffeine: Double, nutrients: String) {
        tap(editor, editor.getString(R.string.str_add_ingredient))
        // Robolectric records the start instead of launching anything. This call takes that
        // request, whose intent both opens the screen and later identifies the result.
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val screen = open(IngredientManageActivity::class.java, request)
        val state = ViewModelProvider(screen)[DrinkEditorViewModel::class.java]
        // The fields are written only once the screen reports it is shown.
        waitFor { state.shouldShowScreen }
        state.drinkIdState.value = drinkId
        state.drinkAmountState.doubleValue = amount
        state.hydrationImpact = factor
        state.caffeineInputValueState.doubleValue = caffeine
        state.nutrientsDefinitionState.value = nutrients
        tap(screen, screen.getString(R.string.ADD))
        waitFor { screen.isFinishing }
        // ADD finishes the screen with a result. receiveResult delivers that code and intent to
        // the editor as the reply to the same request.
        shadowOf(editor).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun cupFromIngredientsLogsEachPartAsComputed() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        val main = open(MainActivity::class.java)
        // Home is the adapter's first fragment. Its bottom view model is polled until it exists
        // and lists cups.
        val home = main.adapter.fragments[0] as HydrateFragment
        var state: HydrateButtonState? = null
        // Any exception from getHydrateBottomViewModel counts as not ready yet. The last value
        // read stays in state for later steps.
        waitFor { state = runCatching { home.getHydrateBottomViewModel() }.getOrNull(); state?.cupsDataList?.isNotEmpty() == true }
        // Caffeine tracking on (the profile's switch, stored), so the ingredients' caffeine is logged.
        waitFor { ProfileSettingsRepository.instance.getProfile() != null }
        val profile = ProfileSettingsRepository.instance.getProfile()!!
        profile.isCaffeineTracking = true
        ProfileStore.saveProfile(profile, app)
        // Takes the first active other drink that is not "Water". first throws if there is none,
        // which fails the test.
        val other = OtherDrinkQueries.getOtherDrinksByActive(true).map { it as OtherDrinkModel }.first { it.drinkId != "Water" }.drinkId
        // A nutrient definition with 40 mg of sodium per 8 US oz. It is serialised with
        // toJsonString, and the !! fails if that returns null.
        val sodium = NutrientDefinitionPayload(1, NutrientValue(8.0, "usoz"), mapOf(Nutrient.SODIUM.key to NutrientValue(40.0, "mg"))).toJsonString()!!

        val (editor, vm) = openEditor(app)
        addIngredient(editor, "Water", 8.0, 1.0, 0.0, "")
        addIngredient(editor, other, 4.0, 0.5, 30.0, sodium)
        vm.updateCupName("Water and more")
        // The cup size is the sum of the ingredient amounts: 8 + 4 = 12.
        waitFor { vm.cupSize == 12.0 }
        tap(editor, app.getString(R.string.SAVE))
        waitFor { editor.isFinishing }
        val cup = multiCups(app).single()
        assertEquals(listOf("Water and more", 12f, listOf("Water", other)), listOf(cup.cupName, cup.cupsize, cup.ingredients.map { it.drinkType }))

        // Home lists the new cup; a tap logs it.
        state!!.loadCups()
        waitFor { state!!.cupsDataList.any { it.commonCup.uniqueId == cup.uniqueId } }
        val index = state!!.cupsDataList.indexOfFirst { it.commonCup.uniqueId == cup.uniqueId }
        @Suppress("UNCHECKED_CAST")
        fun logs() = WaterLogDao.getWaterLogsOrdered(true, Date(), null) as ArrayList<Water>
        // Ids present before the tap, so that only the entries this log created are examined.
        val before = logs().map { it.getuniqueid() }.toSet()
        val totalBefore = WaterLogDao.getDailyTotal(Date())
        state!!.logCup(index, state!!.cupsDataList[index].commonCup, main)
        waitFor { logs().size >= before.size + 2 }
        val logged = logs().filter { it.getuniqueid() !in before }

        // One entry per ingredient: its amount, hydrated by its own factor, with its caffeine
        // and its nutrients (the editor keeps them as given for the ingredient's own amount).
        assertEquals(listOf("Water", other), logged.map { it.getdrinkType() })
        // getotherDrinkValue holds each ingredient's raw amount.
        assertEquals(listOf(8f, 4f), logged.map { it.getotherDrinkValue() })
        // The hydration amount is the raw amount times its factor: 8 × 1.0 = 8 and 4 × 0.5 = 2.
        assertEquals(listOf(8f, 2f), logged.map { it.getAmount() })
        assertEquals(listOf(0.0, 30.0), logged.map { it.getCaffeineValue() })
        assertEquals(40.0, LoggedNutrientsPayload.fromJsonString(logged[1].getNutrients())!!.amountFor(Nutrient.SODIUM), 0.001)
        // The day's total rises by the hydrated amounts, 8 + 2 = 10, not by the cup's 12 oz.
        assertEquals(totalBefore + 10f, WaterLogDao.getDailyTotal(Date()), 0.01f)
        // The install's first drink earns achievements: home opens their sheet, as on a phone, before the test closes.
        waitFor { ScreenDriver.achievementSheetOpen(main) }
    }

    /**
     * Reads the message text of the latest dialog. The !! fails if that dialog has no tvMessage
     * view.
     */
    private fun errorShown() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString()

    /** Saving without a name, or without ingredients, stores nothing and says what is missing. */
    @Test
    fun noNameOrNoIngredientIsNotSaved() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        val (editor, vm) = openEditor(app)
        // With no name set, the name message is the one shown.
        tap(editor, app.getString(R.string.SAVE))
        assertEquals(app.getString(R.string.Please_enter_Cup_name), errorShown())
        vm.updateCupName("Empty cup")
        tap(editor, app.getString(R.string.SAVE))
        // Once a name is set, the missing ingredients are reported next.
        assertEquals(app.getString(R.string.str_add_ingredient_error), errorShown())
        // A full settle, so a late save or finish would have time to appear before the final
        // check.
        waitFor { false }
        assertTrue(!editor.isFinishing && multiCups(app).isEmpty())
    }
}
