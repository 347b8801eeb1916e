package unnamed;

public final class ReminderFunctionHolder {

    public static final ReminderFunctionHolder INSTANCE = new ReminderFunctionHolder();
    public static final FunctionMetadata APP_FUNCTION_METADATA;

    // The function takes no parameters.
    static {
        // The result is a ReminderList object. The metadata is built once when the class loads,
        // and every caller gets the same object.
        ObjectRef resultType = new ObjectRef("com.ralvotia.waterminder.appfunctions.reminders.ReminderList", "", false);
        ValueTypeSource response = new ValueTypeSource(resultType, "");
        APP_FUNCTION_METADATA = new FunctionMetadata("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders", ImmutableEmptyList.INSTANCE, response);
    }

    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
