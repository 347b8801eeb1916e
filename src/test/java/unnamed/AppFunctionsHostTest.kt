/*
 * Sets up an onboarded install and then calls the app functions through the registry, the same way
 * the host does. Each call builds the full function id and finds its invoker. It runs the invoker
 * with a map of named arguments, turns the result into AppFunctionData and reads fields from it.
 * The profile, preferences and logged drinks persist from call to call within a test, so the order
 * of calls matters. For example, the 20 oz drink is undone before the streak drinks are logged,
 * which keeps the weekly total at exactly 3 × 70.
 */
package unnamed

import android.content.Context
import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionData
import androidx.appfunctions.AppFunctionInvalidArgumentException
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.runBlocking
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.LocalDate

/**
 * The app functions on the installed app, called by an example host: the part of
 * the system's app-function service that runs a call. It looks the function up in the app's
 * registry, runs it through the function's invoker with the caller's arguments, and receives the
 * result as the app serialises it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFunctionsHostTest {
    /**
     * Set in install before every test; call reads it, so it must not run before setup.
     */
    private lateinit var caller: AppFunctionContext

    @Before
    fun install() {
        // Both install steps run before anything touches the application.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // Holds frame callbacks instead of running them, so UI frame work does not run during the
        // function calls.
        ShadowChoreographer.setPaused(true)
        // Under LazyApplication ON the application is created on first access, and this is that
        // access, ahead of the preference and profile writes below.
        val app = ApplicationProvider.getApplicationContext<WMApplication>()
        // commit writes synchronously, so the value is stored before any function call reads
        // preferences.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // An onboarded install: the profile onboarding stores, with a goal of 48 US oz.
        val profile = ProfileSettingsRepository.getInstance().getProfile()!!
        // This is the baseline the first assertion expects back as previousGoalValue.
        profile.dailyWaterGoal = 48.0
        // Gives the profile the default profile id from ProfileModel.Companion before it is saved.
        profile.uniqueId = ProfileModel.Companion(null).profileDefaultId
        // The profile is saved first and the repository reloaded after, so the profile the
        // functions read comes from the store.
        ProfileStore.saveProfile(profile, app)
        ProfileSettingsRepository.getInstance().loadProfile()
        caller = object : AppFunctionContext {
            override val context: Context = app
            // Functions see this package as the caller of every call in the test.
            override val callingPackageName: String = "com.google.android.apps.assistant"
        }
    }

    /** One call as the host makes it: function "<group>#<name>" with named arguments. */
    private fun call(function: String, arguments: Map<String, Any?> = emptyMap()): AppFunctionData = runBlocking {
        // For example, "profile.ProfileFunctions#getDailyGoal" becomes
        // "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getDailyGoal".
        val id = "com.ralvotia.waterminder.appfunctions.$function"
        // An unknown id makes findInvoker throw AppFunctionFunctionNotFoundException. An exception
        // from unsafeInvoke passes out through runBlocking to whoever called call, which the
        // invalid-argument test relies on.
        val result = AppFunctionsRegistry.INSTANCE.findInvoker(id).unsafeInvoke(caller, id, arguments)
        // The cast assumes every function returns something the registry serialises to
        // AppFunctionData.
        AppFunctionsRegistry.INSTANCE.toAppFunctionData(result) as AppFunctionData
    }

    /**
     * Logs water with unit left null. A time of 09:00 is sent only together with a date; a drink
     * for today gets neither.
     */
    private fun logDrink(amount: Double, date: String? = null) =
        call("drinks.DrinkFunctions#logDrink", mapOf("amount" to amount, "drinkId" to "Water", "unit" to null, "date" to date, "time" to if (date == null) null else "09:00"))

    /**
     * The steps share stored state and must stay in this order.
     */
    @Test
    fun hostCallsReadAndChangeTheAppsData() {
        // Goal (in the user's unit; a fresh install counts in US oz).
        val update = call("profile.ProfileFunctions#updateDailyGoal", mapOf("goal" to 64.0, "unit" to null))
        // 48 comes from the profile saved in install, not from a default.
        assertEquals(48.0, update.getDouble("previousGoalValue")!!, 0.01)
        assertEquals(64.0, update.getDouble("newGoalValue")!!, 0.01)
        assertEquals(64.0, call("profile.ProfileFunctions#getDailyGoal").getDouble("goalValue")!!, 0.01)

        // A logged drink is in the progress; undo takes it back.
        assertEquals(20.0, logDrink(20.0).getDouble("consumedValue")!!, 0.01)
        val progress = call("hydration.HydrationFunctions#getProgress")
        assertEquals(20.0, progress.getDouble("consumedValue")!!, 0.01)
        // 20 of a 64 goal is 31.25 percent, reported as 31.
        assertEquals(31, progress.getInt("percentage"))
        val undone = call("drinks.DrinkFunctions#undoLastDrink")
        assertEquals(true, undone.getBoolean("removed"))
        // Progress is back to 0, so undo removed the one drink logged above.
        assertEquals(0.0, call("hydration.HydrationFunctions#getProgress").getDouble("consumedValue")!!, 0.01)

        // The goal reached today and on the two days before: a three-day streak, three goal days this week.
        val today = LocalDate.now()
        // LocalDate.toString gives ISO dates, such as 2024-05-01 for a day two days back.
        logDrink(70.0, today.minusDays(2).toString())
        logDrink(70.0, today.minusDays(1).toString())
        // Each day's 70 meets the 64 goal set above, so today and the two days before are all goal
        // days.
        logDrink(70.0)
        assertEquals(3, call("hydration.HydrationFunctions#getStreak").getInt("currentStreak"))
        val week = call("hydration.HydrationFunctions#getWeeklySummary")
        // 3 × 70 = 210; the undone 20 does not count.
        assertEquals(210.0, week.getDouble("totalIntakeValue")!!, 0.01)
        assertEquals(3, week.getInt("daysGoalMet"))
        assertEquals(7, week.getInt("daysInPeriod"))

        // A reminder added at 09:30 is among the reminders.
        val added = call("reminders.ReminderFunctions#addReminder", mapOf("hour" to 9, "minute" to 30))
        // The coaching message is the failure text, so a refused schedule shows why.
        assertEquals(added.getString("coachingMessage"), true, added.getBoolean("scheduled"))
        val reminders = call("reminders.ReminderFunctions#getReminders").getAppFunctionDataList("reminders").orEmpty()
        // The failure text lists every time returned; times are expected zero-padded as HH:mm.
        assertTrue(reminders.map { it.getString("time") }.toString(), reminders.any { it.getString("time") == "09:30" })
    }

    /** Arguments the functions check are refused as invalid, and nothing is stored. */
    @Test
    fun invalidArgumentsAreRefused() {
        // Baseline to prove that the refused calls store nothing.
        val before = call("hydration.HydrationFunctions#getProgress").getDouble("consumedValue")!!
        // A zero amount must be refused as an invalid argument.
        val zero = runCatching { logDrink(0.0) }.exceptionOrNull()
        assertTrue("$zero", zero is AppFunctionInvalidArgumentException)
        // A date one day ahead of today must be refused.
        val future = runCatching { logDrink(10.0, LocalDate.now().plusDays(1).toString()) }.exceptionOrNull()
        assertTrue("$future", future is AppFunctionInvalidArgumentException)
        // Delta 0.0 demands the exact same total, so neither refused drink was stored even in
        // part.
        assertEquals(before, call("hydration.HydrationFunctions#getProgress").getDouble("consumedValue")!!, 0.0)
        // Hours run 0 to 23, so 24 is outside the range.
        val hour = runCatching { call("reminders.ReminderFunctions#addReminder", mapOf("hour" to 24, "minute" to 0)) }.exceptionOrNull()
        assertTrue("$hour", hour is AppFunctionInvalidArgumentException)
    }
}
