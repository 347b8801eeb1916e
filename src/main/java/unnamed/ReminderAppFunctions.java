/*
 * Builds the app-function inventory for reminder features once per instance. Two function IDs map
 * to their compile-time metadata, and there are three object schemas: the add result, a single
 * reminder entry, and the reminder list. Each schema combines a property-type map with a separate
 * order list and a description. The schemas are then keyed by qualified type name into the
 * components metadata, and the getters return these same references.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import java.util.Arrays;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata;
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionArrayTypeMetadata;
import androidx.appfunctions.internal.AppFunctionInventory;
import java.util.List;
import java.util.Map;

public final class ReminderAppFunctions implements AppFunctionInventory {
    public final Map functionMetadata;

    public final Map addReminderResultProperties;
    public final List addReminderResultOrder;

    public final Map reminderEntryProperties;
    public final List reminderEntryOrder;

    public final Map reminderListProperties;
    public final List reminderListOrder;

    public final Map componentTypes;
    public final AppFunctionComponentsMetadata componentsMetadata;

    public ReminderAppFunctions() {
        // IDs are the qualified class name, a '#', and the method name; addReminder and
        // getReminders take their metadata from separate holder objects.
        this.functionMetadata = MapsKt.mapOf(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder", ReminderFunctionsMetadata.INSTANCE.getAPP_FUNCTION_METADATA()), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders", ReminderFunctionHolder.INSTANCE.getAPP_FUNCTION_METADATA())});

        // Four result properties: a boolean scheduled flag and three strings, one of which is the
        // time as text.
        Map mapAddReminderResult = MapsKt.mapOf(new Pair[]{new Pair("coachingMessage", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("reminderType", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("scheduled", new AppFunctionBooleanTypeMetadata(false, "")), new Pair("time", new AppFunctionStringTypeMetadata(false, "", null))});
        this.addReminderResultProperties = mapAddReminderResult;
        // This list names the same four keys as the map, so adding a property means editing both.
        this.addReminderResultOrder = Arrays.asList(new String[]{"scheduled", "reminderType", "time", "coachingMessage"});
        // According to the description, a given time can only be scheduled for the Static reminder
        // type; for other types scheduled is false.
        AppFunctionObjectTypeMetadata addReminderResultSchema = new AppFunctionObjectTypeMetadata(mapAddReminderResult, this.addReminderResultOrder, "com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult", true, "\n The result of trying to add a reminder.\n\n A specific reminder time can only be scheduled when the reminder type is \"Static\"; for other\n types [scheduled] is false and [coachingMessage] explains how to enable it.\n");

        // An entry has a raw time string, a display form of that time, and an enabled flag.
        Map mapReminderEntry = MapsKt.mapOf(new Pair[]{new Pair("isEnabled", new AppFunctionBooleanTypeMetadata(false, "")), new Pair("time", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("timeDisplay", new AppFunctionStringTypeMetadata(false, "", null))});
        this.reminderEntryProperties = mapReminderEntry;
        this.reminderEntryOrder = Arrays.asList(new String[]{"time", "timeDisplay", "isEnabled"});
        AppFunctionObjectTypeMetadata reminderEntrySchema = new AppFunctionObjectTypeMetadata(mapReminderEntry, this.reminderEntryOrder, "com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", true, "\n A single water reminder at a specific time of day.\n");

        // reminders is an array whose items refer to the entry schema by its qualified name rather
        // than copying it inline.
        Map mapReminderList = MapsKt.mapOf(new Pair[]{new Pair("coachingMessage", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("reminderType", new AppFunctionStringTypeMetadata(false, "", null)), new Pair("reminders", new AppFunctionArrayTypeMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", "", false), false, ""))});
        this.reminderListProperties = mapReminderList;
        this.reminderListOrder = Arrays.asList(new String[]{"reminderType", "reminders", "coachingMessage"});
        AppFunctionObjectTypeMetadata reminderListSchema = new AppFunctionObjectTypeMetadata(mapReminderList, this.reminderListOrder, "com.ralvotia.waterminder.appfunctions.reminders.ReminderList", true, "\n The user's reminders together with their current reminder type.\n\n Individual time-based reminders ([reminders]) only fire when [reminderType] is \"Static\".\n");

        // The entry key here must match the name in the array reference above, or the list's items
        // would point at no schema.
        Map map = MapsKt.mapOf(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult", addReminderResultSchema), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", reminderEntrySchema), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderList", reminderListSchema)});

        this.componentTypes = map;
        // componentsMetadata wraps this same map, so it and componentTypes describe the same three
        // schemas.
        this.componentsMetadata = new AppFunctionComponentsMetadata(map);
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
