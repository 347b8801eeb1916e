/*
 * Builds the compile-time metadata for the logCup app function once, at class load. It has one
 * string parameter named cupName and a response that refers to the LogCupResult type by its
 * qualified name. The shared object is read through the singleton's getter.
 */
package unnamed;

import java.util.Collections;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import java.util.List;

public final class LogCupFunctionHolder {

    public static final LogCupFunctionHolder INSTANCE = new LogCupFunctionHolder();
    /**
     * Holds exactly one element and cannot be changed, since it comes from
     * Collections.singletonList.
     */
    public static final List parameters;
    public static final CompileTimeAppFunctionMetadata APP_FUNCTION_METADATA;

    static {
        AppFunctionStringTypeMetadata cupNameType = new AppFunctionStringTypeMetadata(false, "", null);
        parameters = Collections.singletonList(new AppFunctionParameterMetadata("cupName", true, cupNameType, ""));
        // The response type is given only by name, as a reference, not as an inline schema.
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.cups.LogCupResult", "", false);
        AppFunctionResponseMetadata response = new AppFunctionResponseMetadata(resultType, "");
        // The function id joins the declaring class's qualified name and the method name with '#'.
        APP_FUNCTION_METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup", parameters, response);
    }

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
