/*
 * Describes one app function for the androidx.appfunctions library: an identifier of the form
 * class#method, an empty parameter list, and a non-nullable response referencing the WaterUnitInfo
 * type, with empty descriptions. The metadata is built once in static initialisers, and
 * getAPP_FUNCTION_METADATA returns that same object on every call.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;

/**
 * The getWaterUnit function: no parameters; the WaterUnitInfo of the user's unit.
 */
public final class WaterUnitFunctionMetadata {
    public static final WaterUnitFunctionMetadata INSTANCE = new WaterUnitFunctionMetadata();

    /**
     * Static fields initialise in text order, so this list must come before METADATA; placed after
     * it, METADATA would be built with null.
     */
    public static final List<AppFunctionParameterMetadata> PARAMETERS = Arrays.asList(new AppFunctionParameterMetadata[]{});

    public static final CompileTimeAppFunctionMetadata METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getWaterUnit", PARAMETERS, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo", "", false), ""));

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return METADATA;
    }
}
