/*
 * Holds the compile-time app function description of undoLastDrink as static constants. These are
 * an empty parameter list and a response that refers to the UndoDrinkResult type by its full name.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The undoLastDrink function: no parameters; returns an UndoDrinkResult.
 */
public final class UndoDrinkMetadata {
    public static final UndoDrinkMetadata INSTANCE = new UndoDrinkMetadata();

    /**
     * Empty because the function takes no arguments; Arrays.asList returns a fixed-size list, so
     * adding to it throws.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#undoLastDrink", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult", "", false), ""));

    /**
     * Instance getter for the same static METADATA, reached through INSTANCE.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
