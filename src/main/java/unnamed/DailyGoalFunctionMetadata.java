/*
 * Holds static metadata for updateDailyGoal, built the same way: the function's identifier, two
 * parameters and a reference to its result type.
 */
package unnamed;

import java.util.Arrays;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata;
import java.util.List;

public final class DailyGoalFunctionMetadata {
    public static final DailyGoalFunctionMetadata INSTANCE = new DailyGoalFunctionMetadata();

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }

    /**
     * Must stay above METADATA, which reads it during static initialisation. goal is a required
     * double and unit is an optional string. The fixed-size list is backed by the array.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{new AppFunctionParameterMetadata("goal", true, new AppFunctionDoubleTypeMetadata(false, ""), ""), new AppFunctionParameterMetadata("unit", false, new AppFunctionStringTypeMetadata(true, "", null), "")});
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#updateDailyGoal", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult", "", false), ""));
}
