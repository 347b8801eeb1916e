/*
 * Routes app-function calls by id to a new DrinkFunctions instance and returns whatever the
 * matching method returns. supportedFunctionIds exposes the set of ids. unsafeInvoke compares the
 * id string exactly, casts named entries from the parameters map, and runs the call on the IO
 * dispatcher. Ids that no branch matches throw instead of returning a value.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrinkFunctionsExecutor : AppFunctionInvoker {
    /**
     * These strings must match the branches in unsafeInvoke character for character, or a listed
     * id falls through to the throwing else branch.
     */
    private val functionIds: Set<String> = setOf(
        "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#listDrinks",
        "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#logDrink",
        "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#undoLastDrink"
    )
    override val supportedFunctionIds: Set<String>
        get() = functionIds

    override suspend fun unsafeInvoke(
        callContext: AppFunctionContext,
        functionId: String,
        parameters: Map<String, @JvmSuppressWildcards Any?>
    ): Any? {
        return when (functionId) {
            "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#listDrinks" -> {
                // The applicationContext value is read and discarded; every branch builds
                // DrinkFunctions with its no-argument constructor instead.
                callContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + DrinkFunctions::class.java + "]")
                // Running inside withContext(Dispatchers.IO) keeps the call off the caller's
                // dispatcher while still suspending until the result is ready.
                withContext(Dispatchers.IO) { DrinkFunctions().listDrinks() }
            }
            "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#logDrink" -> {
                callContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + DrinkFunctions::class.java + "]")
                // amount and drinkId use non-null casts, so a missing or mistyped entry throws
                // here; unit, date and time may be absent and arrive as null.
                val amount = parameters["amount"] as Double
                val drinkId = parameters["drinkId"] as String
                val unitSystem = parameters["unit"] as String?
                val date = parameters["date"] as String?
                val time = parameters["time"] as String?
                withContext(Dispatchers.IO) { DrinkFunctions().logDrink(amount, drinkId, unitSystem, date ,time) }
            }
            "com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#undoLastDrink" -> {
                callContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + DrinkFunctions::class.java + "]")
                withContext(Dispatchers.IO) { DrinkFunctions().undoLastDrink() }
            }
            else -> {
                // Unknown ids fail rather than returning null.
                throw AppFunctionFunctionNotFoundException("Unable to find $functionId")
            }
        }
    }
}
