/*
 * Holds the fixed description of the getProgress app function in static fields built once: an
 * empty parameter list and a response that refers to the HydrationProgress type by its fully
 * qualified name.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getProgress function: no parameters; today's HydrationProgress.
 */
public final class ProgressFunctionMetadata {
    public static final ProgressFunctionMetadata INSTANCE = new ProgressFunctionMetadata();

    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    /**
     * Both names are plain strings that nothing here checks against the types they name.
     */
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgress", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress", "", false), ""));

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
