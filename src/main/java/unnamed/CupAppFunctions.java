/*
 * Builds the app-function inventory for cup features once per instance. Two function IDs map to
 * their compile-time metadata, and there are object schemas for cup info and for the result of
 * logging a cup. Each schema pairs a property-type map with a separate list that gives property
 * order, plus a description. The schemas are keyed by qualified type name into the components
 * metadata. Both getters return the references built here.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import java.util.Arrays;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata;
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata;
import androidx.appfunctions.internal.AppFunctionInventory;
import java.util.List;
import java.util.Map;

public final class CupAppFunctions implements AppFunctionInventory {
    public final Map functionMetadata;

    public final Map cupInfoProperties;
    public final List cupInfoOrder;

    public final Map logCupResultProperties;
    public final List logCupResultOrder;

    public final Map componentTypes;
    public final AppFunctionComponentsMetadata componentsMetadata;

    public CupAppFunctions() {
        // Each function ID is the qualified class name, a '#', and the method name, and each maps
        // to metadata exposed by a separate holder object.
        Map map = MapsKt.mapOf(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups", CupFunctionsMetadata.INSTANCE.getAPP_FUNCTION_METADATA()), new Pair("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup", LogCupFunctionHolder.INSTANCE.getAPP_FUNCTION_METADATA())});

        this.functionMetadata = map;

        // All five properties carry the same flags and an empty description; size is the only
        // double, and the others are strings.
        Map mapName = MapsKt.mapOf(new Pair[]{new Pair("color", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("drinkType", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("name", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("size", new AppFunctionDoubleTypeMetadata(false, "")), new Pair("unit", new AppFunctionStringTypeMetadata(false, "", null))});
        this.cupInfoProperties = mapName;
        // Order comes from this list, not from the map: name, size, unit, drinkType, color. Each
        // entry names a key of the property map above, so adding a property means editing both.
        this.cupInfoOrder = Arrays.asList(new String[]{"name", "size", "unit", "drinkType", "color"});
        // The description is passed through as text for callers, and tells them to pass a cup's
        // name to logCup.
        AppFunctionObjectTypeMetadata cupInfoSchema = new AppFunctionObjectTypeMetadata(mapName, this.cupInfoOrder, "com.ralvotia.waterminder.appfunctions.cups.CupInfo", true, "\n A saved quick-log cup the user can log with one tap.\n\n [size] is the volume logged when this cup is used, expressed in [unit]. Pass [name] to logCup to\n log this cup.\n");

        // Nine properties: four doubles for amounts, one integer percentage, one boolean goal
        // flag, and three strings.
        Map mapLogCupResult = MapsKt.mapOf(new Pair[]{new Pair("coachingMessage", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("consumedValue", new AppFunctionDoubleTypeMetadata(false, "")), new Pair("cupName", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("goalReached", new AppFunctionBooleanTypeMetadata(false, "")), new Pair("goalValue", new AppFunctionDoubleTypeMetadata(false, "")), new Pair("loggedAmount", new AppFunctionDoubleTypeMetadata(false, "")), new Pair("percentage", new AppFunctionIntTypeMetadata(false, "", null)), new Pair("remainingValue", new AppFunctionDoubleTypeMetadata(false, "")), new Pair("unit", new AppFunctionStringTypeMetadata(false, "", null))});
        this.logCupResultProperties = mapLogCupResult;
        // This list names the same nine keys as the map; a property left out of either one would
        // put the two out of step.
        this.logCupResultOrder = Arrays.asList(new String[]{"cupName", "loggedAmount", "consumedValue", "goalValue", "remainingValue", "percentage", "unit", "goalReached", "coachingMessage"});
        AppFunctionObjectTypeMetadata logCupResultSchema = new AppFunctionObjectTypeMetadata(mapLogCupResult, this.logCupResultOrder, "com.ralvotia.waterminder.appfunctions.cups.LogCupResult", true, "\n The result of logging a saved quick-log cup: what was recorded plus the updated daily progress.\n\n Amounts are raw numeric values in [unit]. [coachingMessage] is a suggested English message\n (with an emoji) the agent may use, rephrase, or present in the user's language.\n");

        // Keys repeat the qualified names given to each AppFunctionObjectTypeMetadata, so a lookup by type name
        // finds its schema.
        Map map2 = MapsKt.mapOf(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.cups.CupInfo", cupInfoSchema), new Pair("com.ralvotia.waterminder.appfunctions.cups.LogCupResult", logCupResultSchema)});
        // componentsMetadata wraps this same map, so both fields describe the same two schemas.
        this.componentTypes = map2;
        this.componentsMetadata = new AppFunctionComponentsMetadata(map2);
    }

    @Override
    public AppFunctionComponentsMetadata getComponentsMetadata() {
        return this.componentsMetadata;
    }

    @Override
    public Map<String, CompileTimeAppFunctionMetadata> getFunctionIdToMetadataMap() {
        return this.functionMetadata;
    }
}
