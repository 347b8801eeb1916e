package unnamed;

import java.util.List;

public final class AppFunctionsRegistry {
    public static final AppFunctionsRegistry INSTANCE = new AppFunctionsRegistry();
    /**
     * A single parameter named "date", described by a string schema.
     */
    public static final List<AppFunctionParameterMetadata> dateParameters = ListUtils2.listOf(new AppFunctionParameterMetadata("date", true, new StringSchema(false, "", null), ""));
    /**
     * The qualified names are plain strings, so renaming the target class or method does not
     * update them.
     */
    public static final FunctionMetadata metadata = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate", dateParameters, new ValueTypeSource(new ObjectRef("com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress", "", false), ""));

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return metadata;
    }
}
