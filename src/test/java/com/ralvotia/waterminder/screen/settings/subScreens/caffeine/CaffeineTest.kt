/*
 * Switches caffeine tracking on, gives a new drink its caffeine from the content screen, and
 * checks that logging the drink raises the day's caffeine by amount times the stored per-ounce
 * value. install prepares the app and starts MainActivity, then waits until active drinks and a
 * profile exist. The test walks the list, editor, content and log screens in turn, building each
 * screen from the intent the previous one started. Results are passed by hand: a finished screen's
 * result is read and given to its caller with receiveResult. Amounts in the user's unit are turned
 * into US fluid ounces before comparing.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.caffeine

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent.NewCaffeineContentActivity
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.CaffeineSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.shows
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.tap
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.type
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.DrinkScreenDriver.waitFor
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity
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
import unnamed.AppPreferences
import unnamed.CaffeineUtil
import unnamed.Drink
import unnamed.OtherDrinkQueries
import unnamed.LogOtherDrinkViewModel
import unnamed.ProfileSettingsRepository
import unnamed.ProfileViewModel
import unnamed.ViewStateUpdater
import java.util.Calendar

/**
 * Caffeine: caffeine tracking is turned on on the other-drinks screen; a drink's
 * caffeine is set from the caffeine content screen (the common drinks for the unit's serving,
 * the sources by category); logging the drink adds amount times its caffeine to the day.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CaffeineTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        DrinkScreenDriver.freshComposeMainDispatcher()
        // With lazy application loading, this call creates the application before the preferences
        // below are written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        // caffeine tracking and logging other drinks are purchases: the state a purchase leaves
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).putBoolean("is_app_purchased", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity's start stores the drinks and profile; waitFor polls until both exist
        // rather than relying on a fixed delay.
        waitFor { OtherDrinkQueries.getOtherDrinksByActive(true).isNotEmpty() && ProfileSettingsRepository.instance.getProfile() != null }
    }

    /** The day's caffeine as the app reads it (the caffeine app function's total). */
    private fun caffeineToday(): Double {
        // Both bounds of the interval are today's noon, with minutes set to 0 and seconds left as
        // they are; the value is only compared before and after logging.
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.time
        return CaffeineUtil.caffeineInInterval(null, noon, noon)
    }

    @Test
    fun aDrinksCaffeineIsAddedToTheDayWhenItIsLogged() {
        val list = Robolectric.buildActivity(NewOtherDrinkListActivity::class.java).setup().get()
        assertTrue(waitFor { shows(list, "Caffeine tracking") })
        // Tracking starts off, so the tap below is known to turn it on, not off.
        assertFalse(ProfileSettingsRepository.instance.isCaffeineTracked())
        tap(list, "Caffeine tracking")
        // The tap's work completes only as the looper runs, so the stored flag is polled.
        assertTrue(waitFor { ProfileSettingsRepository.instance.isCaffeineTracked() })

        // a new drink: its editor now has a caffeine row
        tap(list, "ADD")
        val editor = Robolectric.buildActivity(NewAddOtherDrinkActivity::class.java, DrinkScreenDriver.startedForResult(list, NewAddOtherDrinkActivity::class.java)).setup().get()
        // A ViewModelProvider on the editor returns the same activity-scoped ProfileViewModel the
        // screen uses, so its fields show the screen's state.
        val drinkModel = ViewModelProvider(editor)[ProfileViewModel::class.java]
        assertTrue(waitFor { drinkModel.shouldShowScreen && shows(editor, "Caffeine") })
        type(editor, "Cold Coffee")
        tap(editor, "Caffeine")
        val contentAsked = DrinkScreenDriver.startedForResult(editor, NewCaffeineContentActivity::class.java)

        // the content screen: coffee's caffeine for one serving of the unit
        val content = Robolectric.buildActivity(NewCaffeineContentActivity::class.java, contentAsked).setup().get()
        assertTrue(waitFor { shows(content, "By category") })
        // the sources of a category open on their own screen with the same serving
        tap(content, "Coffee", 1)
        val sourceIntent = DrinkScreenDriver.startedForResult(content, CaffeineSourceActivity::class.java)
        assertEquals("coffee", sourceIntent.getStringExtra("category"))
        // The category goes lower-case as coffee, and the serving amount is passed on unchanged,
        // so the sources use the same serving.
        assertEquals(contentAsked.getStringExtra("amount"), sourceIntent.getStringExtra("amount"))

        tap(content, "Coffee")
        // Choosing the drink finishes the content screen with its answer at once.
        assertTrue(content.isFinishing)
        val answer = shadowOf(content).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(content).resultCode)
        // The answer is fed to the editor as if the content screen had returned to it.
        shadowOf(editor).receiveResult(contentAsked, Activity.RESULT_OK, answer)
        DrinkScreenDriver.idle()
        // Worked case: an amount extra of 100 means a 100 ml serving, which is 3.3814 US fl oz, so
        // the editor's caffeine should be 3.3814 times coffee's per-ounce value. Any other amount
        // is taken as one ounce.
        val servingOz = if (contentAsked.getStringExtra("amount") == "100") 3.3814 else 1.0
        assertEquals(servingOz * Drink.COFFEE.caffeineValue, drinkModel.caffeineValue, 0.01)
        tap(editor, "SAVE")
        assertTrue(waitFor { editor.isFinishing })
        val drink = OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>().first { it.name == "Cold Coffee" }
        // stored per US fl oz
        assertEquals(Drink.COFFEE.caffeineValue, drink.caffeine_value, 0.01)

        // logging 12 of it adds 12 (in US fl oz) times its caffeine to the day
        val before = caffeineToday()
        val log = Robolectric.buildActivity(LogOtherDrinkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), LogOtherDrinkActivity::class.java)).setup().get()
        val logModel = ViewModelProvider(log)[LogOtherDrinkViewModel::class.java]
        // The log screen's list fills asynchronously, so the new drink's item is waited for before
        // it is used.
        assertTrue(waitFor { logModel.uiState.value.getItemList().any { it.drinkId == drink.drinkId } })
        // The new drink's item is handed to ViewStateUpdater directly instead of tapping its row
        // in the list.
        ViewStateUpdater(log.getComposeView(), logModel, 0).invoke(logModel.uiState.value.getItemList().first { it.drinkId == drink.drinkId })
        DrinkScreenDriver.idle()
        // Tapping 1 and then 2 on the keypad enters 12.
        listOf("1", "2").forEach { tap(log, it) }
        tap(log, "ADD")
        var after = before
        // Polling stops at the first changed total, which is kept in after.
        waitFor { after = caffeineToday(); after != before }
        // The factor turns the 12 entered in the user's unit into US fl oz. With the fallback
        // factor of 1, the expected rise is 12 times the drink's caffeine value.
        val toUsOz = when (WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())) {
            WMApplication.WaterUnit.WaterUnitOz -> 1.0 / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitMl, WMApplication.WaterUnit.WaterUnitL -> 1.0 / WMApplication.getUSOZTOML()
            else -> 1.0
        }
        assertEquals(before + 12 * toUsOz * drink.caffeine_value, after, 0.05)
    }
}
