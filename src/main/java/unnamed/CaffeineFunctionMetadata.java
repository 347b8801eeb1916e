/*
 * Describes the single app function logCaffeine as static constants: its qualified "class#method"
 * identifier, three parameters, and a response that names its result type by qualified class name.
 * The getter and INSTANCE both lead to the same METADATA object.
 */
package unnamed;

import java.util.Arrays;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata;
import java.util.List;

public final class CaffeineFunctionMetadata {
    public static final CaffeineFunctionMetadata INSTANCE = new CaffeineFunctionMetadata();

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }

    /**
     * Must stay above METADATA, because static fields initialise in textual order; below it,
     * METADATA would capture null. Only milligrams is required and is a double, while date and
     * time are optional strings. Arrays.asList gives a fixed-size list, so adding or removing
     * entries throws.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("milligrams", true, new AppFunctionDoubleTypeMetadata(false, ""), ""), new AppFunctionParameterMetadata("date", false, new AppFunctionStringTypeMetadata(true, "", null), ""), new AppFunctionParameterMetadata("time", false, new AppFunctionStringTypeMetadata(true, "", null), "")});
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult", "", false), ""));
}
