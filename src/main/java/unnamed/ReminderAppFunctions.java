package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Describes the reminder functions to the app-functions runtime, with the schemas of the three
 * reminder types they return.
 */
public final class ReminderAppFunctions implements AppFunctionsProvider {
    public final Map functionMetadata;

    public final Map addReminderResultProperties;
    public final List addReminderResultOrder;

    public final Map reminderEntryProperties;
    public final List reminderEntryOrder;

    public final Map reminderListProperties;
    public final List reminderListOrder;

    public final Map componentTypes;
    public final ComponentsMetadata componentsMetadata;

    public ReminderAppFunctions() {
        // Keys are function ids in the form "class#method", and each value comes from the holder
        // for that function.
        this.functionMetadata = MapBuilders.ofPairs(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder", ReminderFunctionsMetadata.INSTANCE.getAPP_FUNCTION_METADATA()), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders", ReminderFunctionHolder.INSTANCE.getAPP_FUNCTION_METADATA())});

        Map mapAddReminderResult = MapBuilders.ofPairs(new Pair[]{new Pair("coachingMessage", new StringSchema(false, "", null)), new Pair("reminderType", new StringSchema(false, "", null)), new Pair("scheduled", new BooleanSchema(false, "")), new Pair("time", new StringSchema(false, "", null))});
        this.addReminderResultProperties = mapAddReminderResult;
        // Names the same four properties as the map above. The two must change together when a
        // field is added or removed.
        this.addReminderResultOrder = ListBuilders.listOf(new String[]{"scheduled", "reminderType", "time", "coachingMessage"});
        // The description tells callers that scheduled is false unless the reminder type is
        // "Static", with coachingMessage saying how to enable it.
        ObjectSchema addReminderResultSchema = new ObjectSchema(mapAddReminderResult, this.addReminderResultOrder, "com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult", true, "\n The result of trying to add a reminder.\n\n A specific reminder time can only be scheduled when the reminder type is \"Static\"; for other\n types [scheduled] is false and [coachingMessage] explains how to enable it.\n");

        Map mapReminderEntry = MapBuilders.ofPairs(new Pair[]{new Pair("isEnabled", new BooleanSchema(false, "")), new Pair("time", new StringSchema(false, "", null)), new Pair("timeDisplay", new StringSchema(false, "", null))});
        this.reminderEntryProperties = mapReminderEntry;
        this.reminderEntryOrder = ListBuilders.listOf(new String[]{"time", "timeDisplay", "isEnabled"});
        ObjectSchema reminderEntrySchema = new ObjectSchema(mapReminderEntry, this.reminderEntryOrder, "com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", true, "\n A single water reminder at a specific time of day.\n");

        // The reminders property is an array of references to ReminderEntry by qualified name.
        // That name matches the ReminderEntry key registered in the map below.
        Map mapReminderList = MapBuilders.ofPairs(new Pair[]{new Pair("coachingMessage", new StringSchema(false, "", null)), new Pair("reminderType", new StringSchema(false, "", null)), new Pair("reminders", new ArraySchema(new ObjectRef("com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", "", false), false, ""))});
        this.reminderListProperties = mapReminderList;
        this.reminderListOrder = ListBuilders.listOf(new String[]{"reminderType", "reminders", "coachingMessage"});
        ObjectSchema reminderListSchema = new ObjectSchema(mapReminderList, this.reminderListOrder, "com.ralvotia.waterminder.appfunctions.reminders.ReminderList", true, "\n The user's reminders together with their current reminder type.\n\n Individual time-based reminders ([reminders]) only fire when [reminderType] is \"Static\".\n");

        // All three types are registered, including ReminderEntry, which is reached only through
        // the reminders array.
        Map map = MapBuilders.ofPairs(new Pair[]{new Pair("com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult", addReminderResultSchema), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry", reminderEntrySchema), new Pair("com.ralvotia.waterminder.appfunctions.reminders.ReminderList", reminderListSchema)});

        this.componentTypes = map;
        this.componentsMetadata = new ComponentsMetadata(map);
    }

    @Override
    public ComponentsMetadata getComponentsMetadata() {
        return this.componentsMetadata;
    }

    @Override
    public Map<String, FunctionMetadata> getFunctionIdToMetadataMap() {
        return this.functionMetadata;
    }
}
