/*
 * Builds the inventory of three drink app functions and the three object schemas they use, once
 * for each instance. The constructor fills an id-to-metadata map from the ListDrinksMetadata,
 * LogDrinkMetadata and UndoDrinkMetadata singletons. It then describes DrinkInfo, LogDrinkResult
 * and UndoDrinkResult property by property, wraps each in an object schema and collects all three
 * into one components metadata. Both interface getters only return these prebuilt fields, so
 * nothing is computed per call and every caller gets the same objects.
 */
package unnamed;

import androidx.appfunctions.internal.AppFunctionInventory;
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata;
import androidx.appfunctions.metadata.AppFunctionDoubleTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DrinkFunctionRegistry implements AppFunctionInventory {
    /**
     * Maps a function id (the class name, '#', then the method name) to its compile-time metadata.
     * getFunctionIdToMetadataMap returns it as is.
     */
    public final Map functionMetadataById;
    /**
     * Property schemas of the DrinkInfo object, keyed by property name.
     */
    public final Map parameterSchemas;
    /**
     * DrinkInfo property names in declared order, which is not the alphabetical order of the
     * schema entries.
     */
    public final List parameterNames;
    /**
     * Property schemas of the LogDrinkResult object, keyed by property name.
     */
    public final Map resultSchemas;
    /**
     * LogDrinkResult property names in declared order.
     */
    public final List resultNames;
    /**
     * Property schemas of the UndoDrinkResult object, keyed by property name.
     */
    public final Map undoResultSchemas;
    /**
     * UndoDrinkResult property names in declared order.
     */
    public final List undoResultNames;
    /**
     * Maps each component's fully qualified type name to its object schema, for all three
     * components.
     */
    public final Map componentSchemas;
    /**
     * Wraps componentSchemas and is returned by getComponentsMetadata.
     */
    public final AppFunctionComponentsMetadata componentsMetadata;

    public DrinkFunctionRegistry() {
        // One entry for each exposed function. Renaming a function method means changing its id
        // string here as well.
        AnyPair[] functionEntries = new AnyPair[3];
        CompileTimeAppFunctionMetadata listDrinksMetadata = ListDrinksMetadata.INSTANCE.getAPP_FUNCTION_METADATA();
        functionEntries[0] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#listDrinks", listDrinksMetadata);
        CompileTimeAppFunctionMetadata logDrinkMetadata = LogDrinkMetadata.INSTANCE.getAPP_FUNCTION_METADATA();
        functionEntries[1] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#logDrink", logDrinkMetadata);
        CompileTimeAppFunctionMetadata undoDrinkMetadata = UndoDrinkMetadata.INSTANCE.getAPP_FUNCTION_METADATA();
        functionEntries[2] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.DrinkFunctions#undoLastDrink", undoDrinkMetadata);
        this.functionMetadataById = MapCapacity.mapOf(functionEntries);
        // This array is allocated now but filled only at the end of the constructor, after all
        // three object schemas exist.
        AnyPair[] componentEntries = new AnyPair[3];

        // Properties of DrinkInfo
        AnyPair[] drinkInfoEntries = new AnyPair[5];
        // Every property type here is built with false and an empty string, and string types also
        // take a trailing null. The two result schemas below follow the same pattern.
        AppFunctionDoubleTypeMetadata caffeineValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionStringTypeMetadata colorType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionStringTypeMetadata drinkIdType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionDoubleTypeMetadata hydrationFactorType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionStringTypeMetadata nameType = new AppFunctionStringTypeMetadata(false, "", null);
        // Entries go in alphabetical order by property name. The declared order is carried
        // separately by the name list.
        drinkInfoEntries[0] = new AnyPair("caffeineValue", caffeineValueType);
        drinkInfoEntries[1] = new AnyPair("color", colorType);
        drinkInfoEntries[2] = new AnyPair("drinkId", drinkIdType);
        drinkInfoEntries[3] = new AnyPair("hydrationFactor", hydrationFactorType);
        drinkInfoEntries[4] = new AnyPair("name", nameType);
        this.parameterSchemas = MapCapacity.mapOf(drinkInfoEntries);
        // Declared order is name, drinkId, hydrationFactor, caffeineValue, color. When adding a
        // property, add it both here and to the entries above, because both feed the same object
        // schema.
        this.parameterNames = Arrays.asList(new String[]{"name", "drinkId", "hydrationFactor", "caffeineValue", "color"});
        // DrinkInfo schema: the property map, the ordered names, the qualified type name, true,
        // and a description text.
        AppFunctionObjectTypeMetadata drinkInfoSchema = new AppFunctionObjectTypeMetadata(this.parameterSchemas, this.parameterNames, "com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo", true, "\n A drink the user can log in WaterMinder (e.g. Water, Coffee, Tea).\n\n Read from the user's own WaterMinder drink list. [drinkId] is the stable identifier to use when\n logging this drink; [name] is the user-facing display name.\n");

        // Properties of LogDrinkResult
        AnyPair[] logResultEntries = new AnyPair[9];
        // Nine properties mixing string, double and boolean types, plus one int type.
        AppFunctionStringTypeMetadata coachingMessageType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionDoubleTypeMetadata consumedValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionStringTypeMetadata drinkNameType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionBooleanTypeMetadata goalReachedType = new AppFunctionBooleanTypeMetadata(false, "");
        AppFunctionDoubleTypeMetadata goalValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionDoubleTypeMetadata loggedAmountType = new AppFunctionDoubleTypeMetadata(false, "");
        // percentage is the only int-typed property in this result; the amounts are doubles.
        AppFunctionIntTypeMetadata percentageType = new AppFunctionIntTypeMetadata(false, "", null);
        AppFunctionDoubleTypeMetadata remainingValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionStringTypeMetadata unitType = new AppFunctionStringTypeMetadata(false, "", null);
        logResultEntries[0] = new AnyPair("coachingMessage", coachingMessageType);
        logResultEntries[1] = new AnyPair("consumedValue", consumedValueType);
        logResultEntries[2] = new AnyPair("drinkName", drinkNameType);
        logResultEntries[3] = new AnyPair("goalReached", goalReachedType);
        logResultEntries[4] = new AnyPair("goalValue", goalValueType);
        logResultEntries[5] = new AnyPair("loggedAmount", loggedAmountType);
        logResultEntries[6] = new AnyPair("percentage", percentageType);
        logResultEntries[7] = new AnyPair("remainingValue", remainingValueType);
        logResultEntries[8] = new AnyPair("unit", unitType);
        this.resultSchemas = MapCapacity.mapOf(logResultEntries);
        // Declared order starts with what was logged (drinkName, loggedAmount), then the daily
        // totals, unit, goalReached and coachingMessage.
        this.resultNames = Arrays.asList(new String[]{"drinkName", "loggedAmount", "consumedValue", "goalValue", "remainingValue", "percentage", "unit", "goalReached", "coachingMessage"});
        // LogDrinkResult schema, built the same way as the DrinkInfo schema.
        AppFunctionObjectTypeMetadata logDrinkResultSchema = new AppFunctionObjectTypeMetadata(this.resultSchemas, this.resultNames, "com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult", true, "\n The result of logging a drink: what was recorded plus the updated daily progress.\n\n Amounts are raw numeric values in [unit]. [coachingMessage] is a suggested English message\n (with an emoji) the agent may use, rephrase, or present in the user's language.\n");

        // Properties of UndoDrinkResult
        AnyPair[] undoResultEntries = new AnyPair[10];
        // Ten properties: the LogDrinkResult set without drinkName and loggedAmount, plus removed,
        // removedAmount and removedDrinkName.
        AppFunctionStringTypeMetadata undoCoachingMessageType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionDoubleTypeMetadata undoConsumedValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionBooleanTypeMetadata undoGoalReachedType = new AppFunctionBooleanTypeMetadata(false, "");
        AppFunctionDoubleTypeMetadata undoGoalValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionIntTypeMetadata undoPercentageType = new AppFunctionIntTypeMetadata(false, "", null);
        AppFunctionDoubleTypeMetadata undoRemainingValueType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionBooleanTypeMetadata removedType = new AppFunctionBooleanTypeMetadata(false, "");
        AppFunctionDoubleTypeMetadata removedAmountType = new AppFunctionDoubleTypeMetadata(false, "");
        AppFunctionStringTypeMetadata removedDrinkNameType = new AppFunctionStringTypeMetadata(false, "", null);
        AppFunctionStringTypeMetadata undoUnitType = new AppFunctionStringTypeMetadata(false, "", null);
        undoResultEntries[0] = new AnyPair("coachingMessage", undoCoachingMessageType);
        undoResultEntries[1] = new AnyPair("consumedValue", undoConsumedValueType);
        undoResultEntries[2] = new AnyPair("goalReached", undoGoalReachedType);
        undoResultEntries[3] = new AnyPair("goalValue", undoGoalValueType);
        undoResultEntries[4] = new AnyPair("percentage", undoPercentageType);
        undoResultEntries[5] = new AnyPair("remainingValue", undoRemainingValueType);
        undoResultEntries[6] = new AnyPair("removed", removedType);
        undoResultEntries[7] = new AnyPair("removedAmount", removedAmountType);
        undoResultEntries[8] = new AnyPair("removedDrinkName", removedDrinkNameType);
        undoResultEntries[9] = new AnyPair("unit", undoUnitType);
        this.undoResultSchemas = MapCapacity.mapOf(undoResultEntries);
        // Declared order puts the three removal fields first, then the same totals and trailing
        // fields as LogDrinkResult.
        this.undoResultNames = Arrays.asList(new String[]{"removed", "removedDrinkName", "removedAmount", "consumedValue", "goalValue", "remainingValue", "percentage", "unit", "goalReached", "coachingMessage"});
        // UndoDrinkResult schema. Its description says the amount fields keep the unchanged total
        // when removed is false.
        AppFunctionObjectTypeMetadata undoDrinkResultSchema = new AppFunctionObjectTypeMetadata(this.undoResultSchemas, this.undoResultNames, "com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult", true, "\n The result of undoing (removing) the most recently logged drink or cup for today.\n\n When there was nothing to remove, [removed] is false and the amount fields reflect the unchanged\n daily total. Amounts are raw numeric values in [unit].\n");

        // Each component key repeats the qualified name given to its object schema, so keep the
        // two equal when renaming a type.
        componentEntries[0] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo", drinkInfoSchema);
        componentEntries[1] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult", logDrinkResultSchema);
        componentEntries[2] = new AnyPair("com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult", undoDrinkResultSchema);
        this.componentSchemas = MapCapacity.mapOf(componentEntries);
        // Built last, after componentSchemas is complete.
        this.componentsMetadata = new AppFunctionComponentsMetadata(this.componentSchemas);
    }

    /**
     * Returns the instance built in the constructor, so every call gets the same object.
     */
    @Override
    public AppFunctionComponentsMetadata getComponentsMetadata() {
        return this.componentsMetadata;
    }

    /**
     * Returns the three-entry map built in the constructor, without copying it.
     */
    @Override
    public Map<String, CompileTimeAppFunctionMetadata> getFunctionIdToMetadataMap() {
        return this.functionMetadataById;
    }
}
