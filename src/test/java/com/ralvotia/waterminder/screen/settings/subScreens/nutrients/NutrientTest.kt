/*
 * Robolectric tests of nutrients. One test turns tracking on through onboarding, gives a new drink
 * a sodium amount through the manage, add and data-source screens, saves it and logs 12 units of
 * it, then compares the day's sodium total from HistoryDayLoader. A screen started for a result is
 * built from the intent its caller started: follow() builds it and returns that intent, and
 * answer() hands the finished screen's result back to the caller. Other tests check the scanner's
 * camera request and call NutritionLabelParser.parseLabel directly on plain label lines. install()
 * runs first and waits until drinks and a profile exist.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.confirmField
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.shows
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.tap
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.type
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.waitFor
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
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
import unnamed.AppPreferences
import unnamed.DateProvider
import unnamed.HistoryDayLoader
import unnamed.Nutrient
import unnamed.NutritionLabelParser
import unnamed.OtherDrinkQueries
import unnamed.LogOtherDrinkViewModel
import unnamed.ProfileSettingsRepository
import unnamed.ProfileViewModel
import unnamed.ViewStateUpdater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Nutrients: nutrient tracking turns on after its onboarding; a drink gets a
 * nutrient (its amount per serving) and a data source on the nutrients screen; logging the drink
 * adds its nutrient, scaled to the amount, to the day's totals; the label scanner asks for the
 * camera and opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NutrientTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        DrinkScreenDriver.freshComposeMainDispatcher()
        // Asking for the application context creates the lazily loaded application before the
        // preferences below are written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        // nutrient tracking and logging other drinks need full access: the state a purchase leaves
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("is_app_purchased", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until active other drinks and a profile exist, since the drink list and unit
        // lookups read both.
        waitFor { OtherDrinkQueries.getOtherDrinksByActive(true).isNotEmpty() && ProfileSettingsRepository.instance.getProfile() != null }
    }

    /** Starts the screen [from] asked for (for a result), and checks which it is. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): Pair<T, Intent> {
        // The returned intent is needed later by answer() to match the result to the request.
        val started = DrinkScreenDriver.startedForResult(from, cls)
        return Robolectric.buildActivity(cls, started).setup().get() to started
    }

    /** The screen's answer goes back to the screen that asked for it. */
    private fun answer(to: Activity, asked: Intent, from: Activity) {
        // The result code and data are read from the finished screen's shadow and delivered to the
        // screen that asked.
        shadowOf(to).receiveResult(asked, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        DrinkScreenDriver.idle()
    }

    /**
     * Any exception, such as settings JSON that is missing or does not parse, gives false, so
     * waitFor keeps polling instead of the test failing.
     */
    private fun nutrientTracking(): Boolean = runCatching {
        ReminderSettingModel.convertJsonToObj(ProfileSettingsRepository.instance.getOtherSettingsJson()).isNutrientTracking()
    }.getOrDefault(false)

    @Test
    fun aDrinksNutrientIsAddedToTheDayWhenItIsLogged() {
        // nutrient tracking: the first time the row opens the onboarding, whose end turns it on
        val list = Robolectric.buildActivity(NewOtherDrinkListActivity::class.java).setup().get()
        assertTrue(waitFor { shows(list, "Nutrient tracking") })
        tap(list, "Nutrient tracking")
        val onboarding = DrinkScreenDriver.startedForResult(list, NutrientOnboardingActivity::class.java)
        // RESULT_OK with no data is the answer the list receives from onboarding; afterwards
        // tracking must read as on.
        shadowOf(list).receiveResult(onboarding, Activity.RESULT_OK, null)
        assertTrue(waitFor { nutrientTracking() })

        // a new drink, and its nutrients screen
        tap(list, "ADD")
        val editor = Robolectric.buildActivity(NewAddOtherDrinkActivity::class.java, DrinkScreenDriver.startedForResult(list, NewAddOtherDrinkActivity::class.java)).setup().get()
        // ViewModelProvider on the activity returns the same ProfileViewModel instance the screen
        // uses, so the test reads the screen's own state.
        val drinkModel = ViewModelProvider(editor)[ProfileViewModel::class.java]
        assertTrue(waitFor { drinkModel.shouldShowScreen && shows(editor, "Nutrients") })
        type(editor, "Salt Water")
        tap(editor, "Nutrients")
        val (manage, manageAsked) = follow(editor, ManageNutrientsActivity::class.java)
        assertTrue(waitFor { shows(manage, "Add manually") })

        // add a nutrient: sodium, 200 mg per serving
        tap(manage, "Add manually")
        val (add, addAsked) = follow(manage, AddNutrientActivity::class.java)
        assertTrue(waitFor { shows(add, "Nutrient") })
        // The taps go in this order: open the nutrient choice, pick Sodium, then the amount and
        // its manual entry, before the value is typed.
        tap(add, "Nutrient")
        tap(add, "Sodium")
        tap(add, "Amount")
        tap(add, "Add manually")
        type(add, "200")
        confirmField(add)
        // Confirming the amount finishes AddNutrientActivity; its result reaches the manage screen
        // only through answer().
        assertTrue(add.isFinishing)
        answer(manage, addAsked, add)
        assertTrue(waitFor { shows(manage, "Sodium") })

        // its data source: none (the values as typed)
        tap(manage, "Choose from data source")
        val (source, sourceAsked) = follow(manage, NutrientDataSourceActivity::class.java)
        assertTrue(waitFor { shows(source, "None") })
        tap(source, "None")
        assertTrue(source.isFinishing)
        answer(manage, sourceAsked, source)

        // back: the drink gets the nutrients, and SAVE stores them
        manage.onBackPressedDispatcher.onBackPressed()
        DrinkScreenDriver.idle()
        assertTrue(manage.isFinishing)
        answer(editor, manageAsked, manage)
        assertEquals(1, drinkModel.getNutrientsCount())
        tap(editor, "SAVE")
        assertTrue(waitFor { editor.isFinishing })
        // filterIsInstance drops entries of other types, and first() throws if no saved drink has
        // the name.
        val drink = OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>().first { it.name == "Salt Water" }

        // logging 12 of it adds 12 servings' worth of sodium (in its unit) to the day's totals
        val day = SimpleDateFormat(DateProvider.dateUtils.getDateForamt(), Locale.US).format(Date())
        // A day with no sodium yet counts as 0.0.
        val before = HistoryDayLoader.load(day).nutrientSummary.values[Nutrient.SODIUM] ?: 0.0
        val log = Robolectric.buildActivity(LogOtherDrinkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), LogOtherDrinkActivity::class.java)).setup().get()
        val logModel = ViewModelProvider(log)[LogOtherDrinkViewModel::class.java]
        assertTrue(waitFor { logModel.uiState.value.getItemList().any { it.drinkId == drink.drinkId } })
        // ViewStateUpdater is run on the compose view for the new drink's item, and the next idle
        // lets the screen show it.
        ViewStateUpdater(log.getComposeView(), logModel, 0).invoke(logModel.uiState.value.getItemList().first { it.drinkId == drink.drinkId })
        DrinkScreenDriver.idle()
        // Tapping 1 and then 2 enters the amount 12.
        listOf("1", "2").forEach { tap(log, it) }
        tap(log, "ADD")
        var after = before
        // waitFor returns once the total changes; its result is not checked here, because the
        // final assert fails if the total never moved.
        waitFor { after = HistoryDayLoader.load(day).nutrientSummary.values[Nutrient.SODIUM] ?: 0.0; after != before }
        // the amount is typed in the user's unit and logged in US fl oz; a serving is 1 US fl oz,
        // or 100 ml with a metric unit
        val unit = WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())
        val metric = unit == WMApplication.WaterUnit.WaterUnitMl || unit == WMApplication.WaterUnit.WaterUnitL
        // With oz, toUsOz is 1/USOZTOOZ; with ml or L it is 1/USOZTOML; any other unit counts as
        // US fl oz.
        val toUsOz = when (unit) {
            WMApplication.WaterUnit.WaterUnitOz -> 1.0 / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitMl, WMApplication.WaterUnit.WaterUnitL -> 1.0 / WMApplication.getUSOZTOML()
            else -> 1.0
        }
        // Metric example: 12 ml is 12/USOZTOML US oz and a serving is 100/USOZTOML, so servings is
        // 0.12 and sodium rises by 24 mg. With US fl oz, servings is 12 and the rise is 2400.
        val servings = 12 * toUsOz / (if (metric) 100.0 / WMApplication.getUSOZTOML() else 1.0)
        // The message lists the drink's nutrients and each log's nutrients for diagnosis; the
        // tolerance is 0.5.
        assertEquals("${drink.nutrients} / " + HistoryDayLoader.load(day).waterList.map { it.nutrients }, before + 200 * servings, after, 0.5)
    }

    /** The label scanner needs the camera: the first tap asks for it, with it the scanner opens. */
    @Test
    fun theScannerAsksForTheCameraAndOpens() {
        // The manage screen is built directly from an explicit intent, with no drink editor in
        // front of it.
        val manage = Robolectric.buildActivity(ManageNutrientsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ManageNutrientsActivity::class.java)).setup().get()
        assertTrue(waitFor { shows(manage, "Scan label") })
        tap(manage, "Scan label")
        // Without the permission, the first tap only requests the camera, and that is the single
        // permission in the request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(manage).lastRequestedPermission?.requestedPermissions?.single())
        shadowOf(ApplicationProvider.getApplicationContext<WMApplication>()).grantPermissions(Manifest.permission.CAMERA)
        tap(manage, "Scan label")
        val (scanner, _) = follow(manage, NutrientScannerActivity::class.java)
        DrinkScreenDriver.idle()
        // The scanner is built from the intent the second tap started, and it has not finished
        // after idling.
        assertTrue(!scanner.isFinishing)
    }

    /** Recognised label text becomes nutrients with their amounts and units. */
    @Test
    fun recognisedLabelTextGivesTheNutrients() {
        // Only the Sodium, Potassium and Total Sugars lines and the serving size are asserted; the
        // calories line is not checked.
        val result = NutritionLabelParser.parseLabel(listOf(
            "Nutrition Facts", "Serving Size 1 cup (240mL)", "Calories 110",
            "Sodium 200mg", "Potassium 95 mg", "Total Sugars 12g"
        ))
        val byNutrient = result.nutrients.associateBy { it.nutrient }
        assertEquals(200.0, byNutrient.getValue(Nutrient.SODIUM).amount, 0.0)
        assertEquals("mg", byNutrient.getValue(Nutrient.SODIUM).unit)
        assertEquals(95.0, byNutrient.getValue(Nutrient.POTASSIUM).amount, 0.0)
        assertEquals(12.0, byNutrient.getValue(Nutrient.SUGAR).amount, 0.0)
        assertEquals(240.0, result.servingAmount!!.amount, 0.0)
        // The serving unit comes back as "ml" although the label line wrote "240mL".
        assertEquals("ml", result.servingAmount!!.unit)
    }

    /** Poly- and monounsaturated fat lines are not read as saturated fat. */
    @Test
    fun unsaturatedFatLinesGiveNoSaturatedFat() {
        val result = NutritionLabelParser.parseLabel(listOf(
            "Nutrition Facts", "Total Fat 8g", "Polyunsaturated Fat 3g", "Monounsaturated Fat 4g"
        ))
        val byNutrient = result.nutrients.associateBy { it.nutrient }
        assertEquals(3.0, byNutrient.getValue(Nutrient.POLYUNSATURATED_FAT).amount, 0.0)
        assertEquals(4.0, byNutrient.getValue(Nutrient.MONOUNSATURATED_FAT).amount, 0.0)
        // Saturated fat must have no entry at all, so the lookup gives null.
        assertEquals(null, byNutrient[Nutrient.SATURATED_FAT])
    }
}
