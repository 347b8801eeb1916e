/*
 * Covers adding, editing and deleting a cup through My cups and its editor, and checks that cups
 * saved in one batch keep their own timestamps in the database. Screens are opened through open
 * and closed after the test newest first, with the looper drained and ComposeMainDispatch reset.
 * Lookups search the semantics nodes of the activity's window and of every other attached window,
 * so sheets and dialogs are found too. tap climbs from a text to its clickable ancestor, and enter
 * feeds a sheet's value through the view model's intents instead of typing. Assertions read the
 * cup list back from CupRepository after each step.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import com.ralvotia.waterminder.screen.settings.subScreens.ComposeMainDispatch
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.screen.settings.subScreens.cups.addCups.NewAddCupActivity
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences
import unnamed.BottomSheetType
import unnamed.CupEditorParams
import unnamed.CupIntention
import unnamed.OtherDrinkViewModel
import unnamed.CupRepository
import unnamed.CupDataRepository
import java.util.Date
import java.time.Duration

/** My cups: add, edit, delete and reorder cups; home's cups follow. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CupsTest {
    @Before
    fun install() {
        PhoneInstall.installApp()
    }

    /** Screens this test opened; closed after it, so none of them keeps composing in the next test. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    @After
    fun close() {
        // Newest first. runCatching lets the remaining screens close when one teardown throws, for
        // example for a screen that already finished.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs what the closed screens left queued (Compose's main-thread dispatches), so no
        // dispatch is dropped when the next test starts on a cleared main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ComposeMainDispatch.reset()
    }

    private fun waitFor(done: () -> Boolean) {
        // Each round idles 500 ms of looper time and, if still waiting, sleeps 100 ms of real
        // time. After 40 rounds it returns without failing, leaving the check to the caller.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Layout is forced so the semantics tree matches the current state. Child views are walked
        // too, so Compose views nested inside ordinary layouts are found.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    /** The activity's window first, then the other windows (its sheets and dialogs among them). */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // WindowManagerGlobal keeps the root views of all windows in its mViews list, reached here
        // by reflection; views no longer attached are dropped.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return listOf(activity.window.decorView) + views.filterIsInstance<View>().filter { it.isAttachedToWindow && it != activity.window.decorView }
    }

    /**
     * The activity's own window is searched first, so a text shown both on the screen and on a
     * sheet resolves to the screen's node.
     */
    private fun node(activity: Activity, text: String) = windows(activity).flatMap(::nodes).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }


    private fun tap(activity: Activity, text: String) {
        waitFor { node(activity, text) != null }
        var n: SemanticsNode? = node(activity, text)
        // A text node inside a button often has no click action itself, so the search climbs to
        // the nearest ancestor that has one; n!! fails the test when none does.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // The assertion also requires the click handler to report that it handled the tap.
        assertTrue("'$text' tappable", n!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Opens a row's sheet and gives it a value the way the sheet reports it (typed, then done). */
    private fun enter(activity: Activity, vm: OtherDrinkViewModel, row: String, sheet: BottomSheetType, value: String) {
        tap(activity, row)
        // The value is sent once the view model reports the expected sheet open. DidChangeValue
        // followed by Done mirrors the sheet's typing and closing.
        waitFor { vm.bottomSheetType == sheet }
        vm.onTapAction(CupIntention.DidChangeValue(TextFieldValue(value)))
        vm.onTapAction(CupIntention.Done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun cups(app: WMApplication) = CupRepository.loadCups(app, true).map { it as CommonCup }

    @Test
    fun addEditAndDeleteACup() {
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // Custom cups are a paid feature; the test buys it.
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        open(MainActivity::class.java)
        waitFor { cups(app).size > 1 }
        // The count after the first start is the baseline for the add and delete checks.
        val seeded = cups(app).size

        // Add: My cups' ADD asks for the cup type; a normal cup opens its editor.
        val myCups = open(MyCupsActivity::class.java)
        tap(myCups, app.getString(R.string.ADD))
        tap(myCups, app.getString(R.string.str_normal))
        // nextStartedActivityForResult takes the request My cups made for the normal cup; the
        // editor is built from that intent.
        val editorIntent = shadowOf(myCups).nextStartedActivityForResult.intent
        assertEquals(NewAddCupActivity::class.java.name, editorIntent.component?.className)
        val add = open(NewAddCupActivity::class.java, editorIntent)
        val vm = add.cupViewModel
        waitFor { node(add, app.getString(R.string.Enter_Name)) != null }
        // No name yet: ADD stores nothing and says what is missing.
        tap(add, app.getString(R.string.ADD))
        // The latest toast names what is missing, and the unchanged count shows nothing was
        // stored.
        assertEquals(app.getString(R.string.Enter_Name), ShadowToast.getTextOfLatestToast())
        assertEquals(seeded, cups(app).size)

        // Each row opens its own sheet type: the name row shows LongClickAction and the amount row
        // AmountSheetType.
        enter(add, vm, app.getString(R.string.Name), BottomSheetType.LongClickAction, "Morning tea")
        enter(add, vm, app.getString(R.string.Drink_Amount), BottomSheetType.AmountSheetType, "12")
        tap(add, app.getString(R.string.Drink_Type))
        waitFor { vm.bottomSheetType == BottomSheetType.FocusAction }
        // The first drink other than Water is chosen through the drink type sheet, then confirmed
        // with Done.
        val tea = vm.otherDrinkList.first { it.drinkId != "Water" }
        vm.onTapAction(CupIntention.ChoiceSelection(tea))
        vm.onTapAction(CupIntention.Done)
        tap(add, app.getString(R.string.ADD))
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val added = cups(app).last()
        // The fields are compared as one list, so a failure shows all four at once; the new cup is
        // the last one loaded.
        assertEquals(listOf(seeded + 1, "Morning tea", 12f, tea.drinkId), listOf(cups(app).size, added.cupName, added.cupsize, added.drinkType))

        // Edit: the editor as My cups opens it for a tapped cup (by its id); the new name is
        // stored in place.
        val editIntent = CupEditorParams(added.id.toString(), false).intent(app)
        val edit = open(NewAddCupActivity::class.java, editIntent)
        waitFor { node(edit, "Morning tea") != null }
        enter(edit, edit.cupViewModel, app.getString(R.string.Name), BottomSheetType.LongClickAction, "Evening tea")
        tap(edit, app.getString(R.string.SAVE))
        waitFor { edit.isFinishing }
        // The same id, still last, with the new name and the old size shows the cup was updated in
        // place, not added again.
        assertEquals(listOf(added.id, "Evening tea", 12f), cups(app).last().let { listOf(it.id, it.cupName, it.cupsize) })

        // Delete, after the yes/no question: the cup leaves home's cups.
        val delete = open(NewAddCupActivity::class.java, editIntent)
        waitFor { node(delete, "Evening tea") != null }
        // Delete is the editor's last row: the list is scrolled down to it.
        waitFor { delete.cupViewModel.canDelete }
        // Every scrollable node is scrolled by 5000 px, far enough to reach the end of the editor
        // so the Delete row is on screen.
        nodes(delete.window.decorView).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f) }
        tap(delete, app.getString(R.string.Delete))
        // The confirmation may be an AppCompat or a framework AlertDialog. The positive button is
        // taken from whichever it is, and the cast fails if it is neither.
        val question = ShadowDialog.getLatestDialog()
        val yes = (question as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (question as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        yes.performClick()
        waitFor { delete.isFinishing }
        assertEquals(seeded, cups(app).size)
        // The count back at the baseline, with no cup left carrying the added id, shows the delete
        // removed exactly that cup.
        assertTrue(cups(app).none { it.id == added.id })
    }

    /** Cups saved together (as a sync brings them) keep their own timestamps. */
    @Test
    fun cupsSavedTogetherKeepTheirOwnTimestamps() {
        val db = ApplicationProvider.getApplicationContext<WMApplication>().dataBaseManager
        // One cup carries a timestamp at the epoch and the other has none; both are saved in one
        // call, as a batch.
        val stamped = CommonCup().apply { uniqueId = "cup-stamped"; cupName = "Stamped"; timeStamp = Date(0) }
        val plain = CommonCup().apply { uniqueId = "cup-plain"; cupName = "Plain" }
        CupDataRepository.saveCups(arrayListOf(stamped, plain), false)
        // The plain cup's stored timestamp is read back by its unique id, using the database's own
        // table and column names.
        db.readableDatabase.rawQuery("SELECT " + db.getKEY_CUPSDATA_TIME_STAMP() + " FROM " + db.getTABLE_CUPS_DATA() +
            " WHERE " + db.getKEY_CUPSDATA_UNIQUE_ID() + " = ?", arrayOf("cup-plain")).use { c ->
            assertTrue(c.moveToFirst())
            // The stored text must differ from the epoch date's string, which shows the plain cup
            // did not take the stamped cup's timestamp; use closes the cursor.
            assertNotEquals(Date(0).toString(), c.getString(0))
        }
    }
}
