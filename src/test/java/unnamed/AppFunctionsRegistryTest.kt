/*
 * Checks the app-function registry without a real host. It verifies the declared function ids and
 * object types, and that every id an invoker runs is declared with that same id. It also checks
 * that lookup by id reaches the right invoker and that unknown ids are refused. Finally it
 * round-trips result objects through AppFunctionData and their generated factories. Install runs
 * before each test; the host's context is read only when used.
 */
package unnamed

import android.content.Context
import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionData
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.appfunctions.cups.LogCupResult
import com.ralvotia.waterminder.appfunctions.cups.`$LogCupResultFactory`
import com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry
import com.ralvotia.waterminder.appfunctions.reminders.ReminderList
import com.ralvotia.waterminder.appfunctions.reminders.`$ReminderListFactory`
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The app functions as the system's app-function service calls them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFunctionsRegistryTest {
    @Before
    fun install() {
        // Install steps run before each test, ahead of any registry call.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
    }

    private val host = object : AppFunctionContext {
        // A getter, not a stored value: property initialisers run at construction, before @Before,
        // so the application context is fetched only when a call uses it.
        override val context: Context get() = ApplicationProvider.getApplicationContext()
        override val callingPackageName: String = "android"
    }

    @Test
    fun declaresFunctionsAndTheirObjectTypes() {
        // Keys are full ids of the form "<package>.<Class>#<method>".
        val functions = AppFunctionsRegistry.INSTANCE.functionIdToMetadataMap
        assertTrue(functions.containsKey("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup"))
        assertTrue(functions.containsKey("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate"))
        // Object types are keyed by the qualified class name.
        val types = AppFunctionsRegistry.INSTANCE.componentsMetadata.dataTypes
        assertNotNull(types["com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry"])
    }

    /** The host finds only declared functions: each one an invoker runs is declared, with the same id. */
    @Test
    fun everyFunctionWithAnInvokerIsDeclared() {
        val declared = AppFunctionsRegistry.INSTANCE.functionIdToMetadataMap
        // Gathers the ids from all six invokers into one list.
        val run = listOf(AppFunctionInvoker(), DrinkFunctionsExecutor(), HydrationFunctionHandler(), CupAppFunctionHandler(),
            CaffeineAppFunctionExecutor(), ReminderAppFunctionHandler()).flatMap { it.supportedFunctionIds }
        // An id an invoker runs but the registry does not declare gives null here, failing with
        // the id as the expected value.
        for (id in run) assertEquals(id, declared[id]?.id)
        assertNotNull(AppFunctionsRegistry.INSTANCE.componentsMetadata.dataTypes["com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult"])
    }

    @Test
    fun eachFunctionIdHasItsInvoker() {
        // The registry picks the invoker by the function's class.
        assertTrue(AppFunctionsRegistry.INSTANCE.findInvoker("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups") is CupAppFunctionHandler)
        assertTrue(AppFunctionsRegistry.INSTANCE.findInvoker("com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getWaterUnit") is AppFunctionInvoker)
        // An id no invoker lists makes the lookup itself throw.
        assertTrue(runCatching { AppFunctionsRegistry.INSTANCE.findInvoker("x#y") }.exceptionOrNull() is AppFunctionFunctionNotFoundException)
        // A handler called directly with an id it does not run also reports not-found, rather than
        // returning.
        val unknown = runCatching { runBlocking { CupAppFunctionHandler().unsafeInvoke(host, "x#y", emptyMap()) } }
        assertTrue(unknown.exceptionOrNull() is AppFunctionFunctionNotFoundException)
    }

    @Test
    fun resultsRoundTripThroughTheirSchemas() {
        // The percentage of 62 is read back below as an int.
        val logged = LogCupResult("Mug", 250.0, 1250.0, 2000.0, 750.0, 62, "ml", false, "Keep going")
        val data = AppFunctionsRegistry.INSTANCE.toAppFunctionData(logged) as AppFunctionData
        // The serialised data carries the schema it was built against.
        assertNotNull(data.spec)
        assertEquals(62, data.getInt("percentage"))
        // The factory must rebuild an object equal to the original, field by field.
        assertEquals(logged, `$LogCupResultFactory`().fromAppFunctionData(data))

        // A list of nested objects, one enabled and one not, must round-trip as well.
        val reminders = ReminderList("Static", listOf(ReminderEntry("08:00", "8:00 AM", true), ReminderEntry("12:30", "12:30 PM", false)), "ok")
        val listData = AppFunctionsRegistry.INSTANCE.toAppFunctionData(reminders) as AppFunctionData
        assertEquals(reminders, `$ReminderListFactory`().fromAppFunctionData(listData))
    }
}
