package unnamed;

import java.util.List;

public final class CaffeineFunctionMetadata {
    public static final CaffeineFunctionMetadata INSTANCE = new CaffeineFunctionMetadata();

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }

    /**
     * Only milligrams is required; date and time are optional and passed as strings.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = ArrayUtils.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("milligrams", true, new IntegerSchema(false, ""), ""), new AppFunctionParameterMetadata("date", false, new StringSchema(true, "", null), ""), new AppFunctionParameterMetadata("time", false, new StringSchema(true, "", null), "")});
    /**
     * The identifier joins the target class name and its method with '#'.
     */
    public static final FunctionMetadata METADATA = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine", PARAMETERS, new ValueTypeSource(new ObjectRef("com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult", "", false), ""));
}
