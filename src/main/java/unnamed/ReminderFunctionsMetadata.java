/*
 * Holds static metadata for an add-reminder app function that takes the integer parameters "hour"
 * and "minute" and returns a reference to an AddReminderResult type. The getter on any instance
 * returns that shared static.
 */
package unnamed;

import java.util.Arrays;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import java.util.List;

/**
 * Metadata definition for app functions related to water reminders.
 *
 * Each `CompileTimeAppFunctionMetadata` object describes an app function exposed by the app,
 * including function identifiers, parameters, and their schemas.
 */
public final class ReminderFunctionsMetadata {
    public static final ReminderFunctionsMetadata INSTANCE = new ReminderFunctionsMetadata();
    /**
     * Must stay declared before addReminderMetadata, because static initializers run in text order
     * and moving it below would pass null as the parameter list. Arrays.asList gives a fixed-size
     * list in hour, minute order.
     */
    public static final List reminderParameters = Arrays.asList(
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
     * Unlike the cups descriptor, the response is a single reference rather than an array, and all
     * description strings are empty.
     */
    public static final CompileTimeAppFunctionMetadata
            addReminderMetadata
            = new CompileTimeAppFunctionMetadata(
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder",
            reminderParameters,
            new AppFunctionResponseMetadata(
                    new AppFunctionReferenceTypeMetadata(
                            "com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult",
                            "",
                            false
                    ),
                    ""
            )
    );

    /**
     * INSTANCE carries no state, so this simply reads the static field.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return addReminderMetadata;
    }
}
