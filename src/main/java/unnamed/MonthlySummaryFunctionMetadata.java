/*
 * Holds the monthly summary's compile-time AppFunction metadata as static constants built once at
 * class load; the getter returns that one shared object rather than building a new one.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getMonthlySummary function: no parameters; this month's HydrationPeriodSummary.
 */
public final class MonthlySummaryFunctionMetadata {
    public static final MonthlySummaryFunctionMetadata INSTANCE = new MonthlySummaryFunctionMetadata();

    /**
     * Built from an empty array, so the function declares no parameters.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    /**
     * PARAMETERS is declared above, so it is already set when this is built. The id joins the
     * functions class name and the method with '#', and the response names the summary type by its
     * full class name.
     */
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getMonthlySummary", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary", "", false), ""));

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
