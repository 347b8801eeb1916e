/*
 * Builds fixed metadata once, when the class loads, for the getRemainingIntake app function, whose
 * response refers to the RemainingIntake type. Both the getter and the static field give this same
 * object, and INSTANCE is a single shared instance.
 */
package unnamed;

import java.util.Collections;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
public final class RemainingIntakeFunctionMetadata {
    public static final CompileTimeAppFunctionMetadata APP_FUNCTION_METADATA;
    public static final RemainingIntakeFunctionMetadata INSTANCE = new RemainingIntakeFunctionMetadata();

    static {
        // The referenced type is named by its fully qualified class name.
        AppFunctionReferenceTypeMetadata referenceDataType = new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake", "", false);
        AppFunctionResponseMetadata valueTypeSource = new AppFunctionResponseMetadata(referenceDataType, "");
        // The identifier is the class name, then '#', then the method name, passed with an empty
        // list and the response built above.
        APP_FUNCTION_METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getRemainingIntake", Collections.emptyList(), valueTypeSource);
    }

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
