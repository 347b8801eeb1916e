/*
 * Describes the no-argument daily-goal app function to the androidx.appfunctions runtime. The
 * description holds its identifier, an empty parameter list and a response that refers to the
 * WaterGoalInfo type.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getDailyGoal function: no parameters; the WaterGoalInfo of the user's goal.
 */
public final class GoalInfoFunctionMetadata {
    public static final GoalInfoFunctionMetadata INSTANCE = new GoalInfoFunctionMetadata();

    /**
     * An empty, fixed-size list: the function takes no arguments.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    /**
     * The identifier joins the implementing class's qualified name and the method name with #. The
     * response refers to WaterGoalInfo by its qualified name.
     */
    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getDailyGoal", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo", "", false), ""));

    /**
     * Returns the shared static metadata, the same object for every caller.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
