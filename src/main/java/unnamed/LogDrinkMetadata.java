/*
 * Describes the logDrink app function as a prebuilt metadata object: the function id, five
 * parameters in the order given and a LogDrinkResult response.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The logDrink function: amount and drinkId are required; unit, date and time are optional strings.
 */
public final class LogDrinkMetadata {
    public static final LogDrinkMetadata INSTANCE = new LogDrinkMetadata();

    /**
     * Each parameter is named, flagged as required or not, and typed; amount and drinkId have
     * non-nullable types, while unit, date and time are nullable strings that callers may omit.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("amount", true, new AppFunctionDoubleTypeMetadata(false, ""), ""), new AppFunctionParameterMetadata("drinkId", true, new AppFunctionStringTypeMetadata(false, "", null), ""), new AppFunctionParameterMetadata("unit", false, new AppFunctionStringTypeMetadata(true, "", null), ""), new AppFunctionParameterMetadata("date", false, new AppFunctionStringTypeMetadata(true, "", null), ""), new AppFunctionParameterMetadata("time", false, new AppFunctionStringTypeMetadata(true, "", null), "")});

    /**
     * The response is a single non-nullable LogDrinkResult reference, not an array.
     */
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#logDrink", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult", "", false), ""));

    /**
     * Returns the same shared object on every call.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
