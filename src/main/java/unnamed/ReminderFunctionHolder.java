/*
 * Builds the compile-time metadata for the getReminders app function once, at class load. Its
 * response refers to the ReminderList type by name, and the singleton's getter returns that shared
 * object.
 */
package unnamed;

import java.util.Collections;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
public final class ReminderFunctionHolder {

    public static final ReminderFunctionHolder INSTANCE = new ReminderFunctionHolder();
    public static final CompileTimeAppFunctionMetadata APP_FUNCTION_METADATA;

    // The function takes no parameters.
    static {
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.reminders.ReminderList", "", false);
        AppFunctionResponseMetadata response = new AppFunctionResponseMetadata(resultType, "");
        // The function id joins the declaring class's qualified name and the method name with '#'.
        // Collections.emptyList gives an immutable empty parameter list.
        APP_FUNCTION_METADATA = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders", Collections.emptyList(), response);
    }

    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return APP_FUNCTION_METADATA;
    }
}
