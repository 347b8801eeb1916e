/*
 * Describes the listDrinks app function as one shared, prebuilt metadata object: its qualified
 * function id, an empty parameter list and an array-of-DrinkInfo response.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionArrayTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The listDrinks function: no parameters; the user's drinks as an array of DrinkInfo.
 */
public final class ListDrinksMetadata {
    public static final ListDrinksMetadata INSTANCE = new ListDrinksMetadata();

    /**
     * Arrays.asList over an empty array gives a fixed-size list, so adding to it throws.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#listDrinks", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionArrayTypeMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo", "", false), false, ""), ""));

    /**
     * Returns the same object on every call; nothing is built per call.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
