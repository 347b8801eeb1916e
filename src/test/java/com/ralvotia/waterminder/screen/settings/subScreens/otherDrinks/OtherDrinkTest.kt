/*
 * Covers adding and logging custom drinks end to end, going through real screens built by
 * Robolectric. Setup starts MainActivity, waits until active drinks exist, and then each test
 * opens the drink list and follows the started intents. The first test saves a drink from the
 * editor, then logs an amount of it on the log screen and compares the daily total before and
 * after. The second test checks that saving without a name is refused.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.shows
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.tap
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.type
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.AppPreferences
import unnamed.OtherDrinkQueries
import unnamed.LogOtherDrinkViewModel
import unnamed.ProfileSettingsRepository
import unnamed.ProfileViewModel
import unnamed.ViewStateUpdater
import unnamed.WaterLogDao
import java.util.Calendar
import java.util.Date

/**
 * Other drinks: ADD on the other-drinks screen opens the drink editor; a drink
 * saved there with its hydration impact is listed on the log-other-drink screen, and logging it
 * counts the amount times that impact.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtherDrinkTest {
    @Before
    fun install() {
        // The order matters: the choreographer is paused before the dispatcher is refreshed, and
        // the lazy application is created before preferences are written.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        DrinkScreenDriver.freshComposeMainDispatcher()
        // With LazyApplication on, asking for the context is what creates WMApplication, which the
        // preference calls below use.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // as on a phone, the screens are reached from MainActivity, whose start seeds the drinks
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Later tests read the seeded drinks, so setup waits here until the query returns at least
        // one active drink.
        waitFor { OtherDrinkQueries.getOtherDrinksByActive(true).isNotEmpty() }
    }

    private fun storedDrink(name: String): OtherDrinkModel? =
        OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>().firstOrNull { it.name == name }

    /** ADD on the list opens the editor for a new drink. */
    private fun openNewDrinkEditor(): Pair<NewAddOtherDrinkActivity, ProfileViewModel> {
        val list = Robolectric.buildActivity(NewOtherDrinkListActivity::class.java).setup().get()
        assertTrue(waitFor { shows(list, "ADD") })
        tap(list, "ADD")
        // The editor is built from the very intent the list started, so it gets the same extras a
        // real launch would give it.
        val started = DrinkScreenDriver.startedForResult(list, NewAddOtherDrinkActivity::class.java)
        val editor = Robolectric.buildActivity(NewAddOtherDrinkActivity::class.java, started).setup().get()
        // Provided with the editor as owner, this returns the ProfileViewModel held in the
        // editor's store, creating one only if none is there yet.
        val viewModel = ViewModelProvider(editor)[ProfileViewModel::class.java]
        // The editor counts as ready only when the view model says to show it and the impact label
        // is drawn; the failure message prints both.
        val shown = waitFor { viewModel.shouldShowScreen && shows(editor, "Hydration Impact") }
        assertTrue("editor: ${viewModel.shouldShowScreen} ${DrinkScreenDriver.texts(editor)}", shown)
        return editor to viewModel
    }

    @Test
    fun aNewDrinkLogsByItsHydrationImpact() {
        // logging other drinks is a purchase; the state a completed purchase leaves behind
        AppPreferences.getEditor().putBoolean("is_app_purchased", true).commit()
        val (editor, viewModel) = openNewDrinkEditor()
        // type fills the name field, then the Hydration Impact row opens its choices, and 0.5 is
        // picked from them.
        type(editor, "Birch Sap")
        tap(editor, "Hydration Impact")
        tap(editor, "0.5")
        assertEquals(0.5, viewModel.hydrationImpact, 0.0)
        tap(editor, "SAVE")
        // A save counts as done only when the drink is stored and the editor is finishing.
        assertTrue(waitFor { storedDrink("Birch Sap") != null && editor.isFinishing })
        val drink = storedDrink("Birch Sap")!!
        assertEquals(0.5, drink.hydrationFactor, 0.0)
        assertTrue(drink.isActive)
        // A new drink must have a drinkId equal to its uniqueId; the log screen below matches its
        // items by that drinkId.
        assertEquals(drink.uniqueId, drink.drinkId)

        // the log-other-drink screen lists it; 12 of it count as 6
        val log = Robolectric.buildActivity(LogOtherDrinkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), LogOtherDrinkActivity::class.java)).setup().get()
        val logModel = ViewModelProvider(log)[LogOtherDrinkViewModel::class.java]
        assertTrue(waitFor { logModel.uiState.value.getItemList().any { it.drinkId == drink.drinkId } })
        val item = logModel.uiState.value.getItemList().first { it.drinkId == drink.drinkId }
        // End of today at 23:59:59, used as the day for getDailyTotal both before and after
        // logging.
        val dayEnd = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }.time
        val before = WaterLogDao.getDailyTotal(dayEnd)
        // Hands the listed item to ViewStateUpdater and then idles, so the resulting state is
        // drawn before the digit keys are tapped.
        ViewStateUpdater(log.getComposeView(), logModel, 0).invoke(item)
        DrinkScreenDriver.idle()
        // Tapping 1 and then 2 enters an amount of 12.
        listOf("1", "2").forEach { tap(log, it) }
        tap(log, "ADD")
        var total = before
        // If the total never changes, total stays equal to before, and the assertion below fails
        // by the expected amount.
        waitFor { total = WaterLogDao.getDailyTotal(dayEnd); total != before }
        // the amount is typed in the user's unit; totals are kept in US fl oz
        val toUsOz = when (WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())) {
            WMApplication.WaterUnit.WaterUnitOz -> 1f / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitMl, WMApplication.WaterUnit.WaterUnitL -> 1f / WMApplication.getUSOZTOML()
            else -> 1f
        }
        // The 0.01 tolerance absorbs float rounding of the unit conversion.
        assertEquals(before + 12f * toUsOz * 0.5f, total, 0.01f)
    }

    /** A drink needs a name: SAVE without one saves nothing, keeps the editor and says so. */
    @Test
    fun aDrinkWithoutANameIsNotSaved() {
        // The drink count taken before the editor opens must equal the count after the failed
        // SAVE.
        val before = OtherDrinkQueries.getAllOtherDrinks().size
        val (editor, _) = openNewDrinkEditor()
        tap(editor, "SAVE")
        DrinkScreenDriver.idle()
        assertFalse(editor.isFinishing)
        assertEquals(before, OtherDrinkQueries.getAllOtherDrinks().size)
        // The refusal is reported through a toast; ShadowToast records the text of the latest one.
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast())
    }
}
