package unnamed;

public final class RemainingIntakeFunctionMetadata {
    public static final FunctionMetadata APP_FUNCTION_METADATA;
    public static final RemainingIntakeFunctionMetadata INSTANCE = new RemainingIntakeFunctionMetadata();

    static {
        ReferenceDataType referenceDataType = new ReferenceDataType("com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake", "", false);
        ValueTypeSource valueTypeSource = new ValueTypeSource(referenceDataType, "");
        // The function id is the declaring class name and method joined by '#'; the return type
        // names the RemainingIntake type.
        APP_FUNCTION_METADATA = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getRemainingIntake", ld3.a, valueTypeSource);
    }

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
