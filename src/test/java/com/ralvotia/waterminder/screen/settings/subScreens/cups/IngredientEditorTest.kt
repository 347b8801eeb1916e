/*
 * Opens the multi-ingredient cup's ingredient editor as the cup screen does, adds an ingredient
 * and checks the result intent it hands back. It then reopens the editor with that ingredient and
 * checks that SAVE hands it back unchanged as an edit. Besides the usual screen helpers, it looks
 * in the windows a screen opens over itself, newest first, so sheet and dialog controls can be
 * tapped by text or content description. The drink and amount are chosen through the real sheets.
 * The expected amount, hydration factor and caffeine are then derived from the chosen drink and
 * the user's water unit.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.BottomSheetType
import unnamed.DrinkEditorViewModel
import unnamed.OtherDrinkQueries
import unnamed.ProfileSettingsRepository
import java.time.Duration
import kotlin.math.round

/** The multi-ingredient cup's ingredient editor: an ingredient entered and saved, then edited. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IngredientEditorTest {
    @Before
    fun install() {
        PhoneInstall.installApp()
    }

    /**
     * Controllers of every screen open built, so close can tear them down after the test.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    @After
    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Queued main-thread work of the closed screens runs before ComposeMainDispatch forgets
        // whatever remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    private fun waitFor(done: () -> Boolean) {
        // At most 40 rounds of 500 ms looper time plus 100 ms real sleep. On timeout it returns
        // quietly, and the next assertion reports the failure.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Layout is forced before semantics are read, and ordinary child views are searched so
        // nested Compose views are found.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    private fun node(activity: Activity, text: String) = nodes(activity.window.decorView).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun tap(activity: Activity, text: String) {
        waitFor { node(activity, text) != null }
        var n: SemanticsNode? = node(activity, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // Climbs from the text node to the nearest clickable ancestor. n!! fails when none exists,
        // and the click must report that it was handled.
        assertTrue("'$text' tappable", n!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Nodes of the windows the screen opened over itself (sheets, dialogs), newest first. */
    private fun openedNodes(activity: Activity): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        // Reversing puts the most recently added window first, so the newest sheet or dialog is
        // searched before older ones.
        return views.filter { it.isAttachedToWindow && it != activity.window.decorView }.reversed().flatMap { nodes(it) }
    }

    /** Taps a text or icon label on the newest sheet or dialog the screen opened ([second]: its second one). */
    private fun tapOpened(activity: Activity, label: String, second: Boolean = false) {
        // A node matches on an exact text or on a content description equal to the label, which
        // lets icon buttons be found. Index 1 picks the second match when second is set.
        fun find() = openedNodes(activity).filter { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }.getOrNull(if (second) 1 else 0)
        waitFor { find() != null }
        var n: SemanticsNode? = find()
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue("'$label' tappable", n!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The dialog at the no-amount check is read through its TextViews rather than through Compose
     * semantics.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun addAnIngredientHandsBackWhatTheEditorComputes() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // The app's start stores its drinks, which the drink type list offers.
        open(MainActivity::class.java)
        waitFor { OtherDrinkQueries.getOtherDrinksByActive(true).size > 1 }
        // The drink must not be Water and must have caffeine and a hydration factor other than 1,
        // so the final checks compare values that differ from zero and from 1.
        val drink = OtherDrinkQueries.getOtherDrinksByActive(true).filterIsInstance<OtherDrinkModel>()
            .first { it.drinkId != "Water" && it.caffeine_value > 0.0 && it.hydrationFactor != 1.0 }

        // As the cup screen's "add ingredient" opens it.
        val editor = open(IngredientManageActivity::class.java,
            Intent(app, IngredientManageActivity::class.java).putExtra("forceNutrientEditing", false))
        // The provider returns the editor's own activity-scoped view model, so its fields show the
        // screen's state.
        val vm = ViewModelProvider(editor)[DrinkEditorViewModel::class.java]
        // The Enter_Amount placeholder shows while no amount is set, and the add-ingredient title
        // shows the editor is in add mode.
        waitFor { node(editor, app.getString(R.string.Enter_Amount)) != null }
        assertTrue(node(editor, app.getString(R.string.str_add_ingredient)) != null)

        // No amount yet: ADD hands nothing back and asks for one.
        tap(editor, app.getString(R.string.ADD))
        // ADD without an amount leaves the screen open and shows a dialog asking for one. The
        // dialog is dismissed so later lookups find only newer windows.
        assertFalse(editor.isFinishing)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.Please_enter_amount)))
        ShadowDialog.getLatestDialog().dismiss()

        // The drink from the drink type list, then "12" typed into the amount sheet and saved.
        tap(editor, app.getString(R.string.Drink_Type))
        waitFor { vm.bottomSheetType == BottomSheetType.FocusAction }
        // otherDrinkList and otherDrinkNameList are read as parallel lists: the drink's index in
        // the first gives its label in the second.
        tapOpened(editor, vm.otherDrinkNameList[vm.otherDrinkList.indexOfFirst { it.drinkId == drink.drinkId }])
        tapOpened(editor, app.getString(android.R.string.ok))
        // The choice is confirmed with OK and then waited for in the view model.
        waitFor { vm.drinkId == drink.drinkId }
        tap(editor, app.getString(R.string.Drink_Amount))
        waitFor { openedNodes(editor).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The amount sheet's text field is found by its SetText action and given 12 directly.
        openedNodes(editor).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The sheet's close and check icons are both labelled "Save Button"; the check is the second.
        tapOpened(editor, "Save Button", second = true)
        // A positive amount with the placeholder gone shows that the sheet's value reached the
        // editor.
        waitFor { vm.drinkAmount > 0.0 && node(editor, app.getString(R.string.Enter_Amount)) == null }

        tap(editor, app.getString(R.string.ADD))
        waitFor { editor.isFinishing }
        val result = shadowOf(editor).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The default of true means a missing extra would fail this check rather than pass it.
        assertFalse(result.getBooleanExtra("isEdit", true))
        val ingredient = result.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)!!
        // "12" in the user's unit is kept in US ounces; the caffeine is the drink's per-ounce
        // caffeine for that amount, the hydration impact the drink's.
        val unitToUsOz = when (ProfileSettingsRepository.getInstance().getWaterUnitCode()) {
            WMApplication.WaterUnit.WaterUnitMl.toInt() -> WMApplication.instanceHolder.getMLTOUSOZ()
            WMApplication.WaterUnit.WaterUnitL.toInt() -> WMApplication.instanceHolder.getLTOUSOZ()
            WMApplication.WaterUnit.WaterUnitOz.toInt() -> WMApplication.instanceHolder.getOZTOUSOZ()
            else -> 1f
        }
        // Worked case: with the fallback factor of 1, the stored amount is 12.0 US oz.
        val ounces = (12 * unitToUsOz).toDouble()
        assertEquals(drink.drinkId, ingredient.drinkType)
        assertEquals(ounces, ingredient.drinkAmount, 1e-4)
        assertEquals(drink.hydrationFactor, ingredient.hydrationFactor, 1e-9)
        // Worked case: 12 oz of a drink with a caffeine value of 9.5 per oz gives 114.0. round
        // goes to the nearest whole number and sends halves to the even one, so 2.5 becomes 2.0.
        assertEquals(round(ounces * drink.caffeine_value), ingredient.caffeineValue, 1e-6)

        // Edit: as the cup screen opens a listed ingredient; SAVE hands it back as an edit.
        val edit = open(IngredientManageActivity::class.java, Intent(app, IngredientManageActivity::class.java)
            .putExtra("ingredientsData", ingredient).putExtra("forceNutrientEditing", false))
        // The edit-ingredient title marks edit mode, and the missing amount placeholder shows the
        // passed ingredient's amount was loaded.
        waitFor { node(edit, app.getString(R.string.str_edit_ingredient)) != null && node(edit, app.getString(R.string.Enter_Amount)) == null }
        tap(edit, app.getString(R.string.SAVE))
        waitFor { edit.isFinishing }
        val edited = shadowOf(edit).resultIntent
        // The default of false means a missing extra fails here.
        assertTrue(edited.getBooleanExtra("isEdit", false))
        // SAVE without changes must hand back the same drink, amount, hydration factor and
        // caffeine.
        assertEquals(listOf(ingredient.drinkType, ingredient.drinkAmount, ingredient.hydrationFactor, ingredient.caffeineValue),
            edited.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)!!.let { listOf(it.drinkType, it.drinkAmount, it.hydrationFactor, it.caffeineValue) })
    }
}
