package unnamed;

import java.util.List;

public final class DailyGoalFunctionMetadata {
    public static final DailyGoalFunctionMetadata INSTANCE = new DailyGoalFunctionMetadata();

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }

    /**
     * goal is required; unit is optional and passed as a string.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = ArrayUtils.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("goal", true, new IntegerSchema(false, ""), ""), new AppFunctionParameterMetadata("unit", false, new StringSchema(true, "", null), "")});
    /**
     * The identifier uses the same class#method form as the other function metadata.
     */
    public static final FunctionMetadata METADATA = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#updateDailyGoal", PARAMETERS, new ValueTypeSource(new ObjectRef("com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult", "", false), ""));
}
