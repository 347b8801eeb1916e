/*
 * Static AppFunctions metadata for getCaffeineTotal: a parameter list and a response type, built
 * once when the class loads and handed out through getAPP_FUNCTION_METADATA.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getCaffeineTotal function: date is optional and passed as a string; returns a CaffeineTotal.
 */
public final class CaffeineTotalFunctionMetadata {
    public static final CaffeineTotalFunctionMetadata INSTANCE = new CaffeineTotalFunctionMetadata();

    /**
     * The list has exactly one entry, for the parameter named date; Arrays.asList gives a
     * fixed-size list that cannot grow or shrink.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("date", false, new AppFunctionStringTypeMetadata(true, "", null), "")});

    /**
     * The function and the response type are identified by fully qualified names, with '#'
     * separating class and method, so these strings must change with any rename of
     * CaffeineFunctions, getCaffeineTotal or CaffeineTotal.
     */
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#getCaffeineTotal", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.caffeine.CaffeineTotal", "", false), ""));

    /**
     * Returns the shared static METADATA, not a copy.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
