package unnamed;

import java.util.List;

/**
 * Metadata definition for app functions related to water reminders.
 *
 * Each `FunctionMetadata` object describes an app function exposed by the app,
 * including function identifiers, parameters, and their schemas.
 */
public final class ReminderFunctionsMetadata {
    public static final ReminderFunctionsMetadata INSTANCE = new ReminderFunctionsMetadata();
    /**
     * The parameters are hour then minute, both int-typed; the list order is the order in which
     * they are declared.
     */
    public static final List reminderParameters = ListUtils2.asList(
            new AppFunctionParameterMetadata[]{
                    new AppFunctionParameterMetadata(
                            "hour",
                            true,
                            new AppFunctionIntTypeMetadata(false, "", null),
                            ""
                    ),
                    new AppFunctionParameterMetadata(
                            "minute",
                            true,
                            new AppFunctionIntTypeMetadata(false, "", null),
                            ""
                    )
            }
    );
    /**
     * This must be declared after reminderParameters, because static fields initialize in textual
     * order and an earlier read would see null. It describes addReminder, which returns an
     * AddReminderResult object.
     */
    public static final FunctionMetadata
            addReminderMetadata
            = new FunctionMetadata(
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder",
            reminderParameters,
            new ResponseSchema(
                    new ObjectRef(
                            "com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult",
                            "",
                            false
                    ),
                    ""
            )
    );

    /**
     * Returns the same shared metadata on every call.
     */
    public final FunctionMetadata getAPP_FUNCTION_METADATA() {
        return addReminderMetadata;
    }
}
