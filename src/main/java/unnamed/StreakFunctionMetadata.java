/*
 * Holds the compile-time description of one app function as static constants, built once when the
 * class loads; the function and its response type are named by fully qualified strings.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getStreak function: no parameters; the HydrationStreak of days the goal was reached.
 */
public final class StreakFunctionMetadata {
    public static final StreakFunctionMetadata INSTANCE = new StreakFunctionMetadata();

    /**
     * The function takes nothing, so the list is empty and, coming from Arrays.asList, cannot
     * grow.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getStreak", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak", "", false), ""));

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
