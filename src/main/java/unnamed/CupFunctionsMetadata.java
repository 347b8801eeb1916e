/*
 * Holds one static descriptor for a list-cups app function that takes no parameters and responds
 * with an array of references to a CupInfo type. The getter on every instance returns that same
 * static object.
 */
package unnamed;

import java.util.Collections;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionArrayTypeMetadata;
public final class CupFunctionsMetadata {
    public static final CupFunctionsMetadata INSTANCE = new CupFunctionsMetadata();
    /**
     * Built once at class load. The parameter list is the shared empty list from Collections, and
     * every description string is empty.
     */
    public static final CompileTimeAppFunctionMetadata
            appFunctionMetadata
            = new CompileTimeAppFunctionMetadata(
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups",
            Collections.emptyList(),
            new AppFunctionResponseMetadata(
                    new AppFunctionArrayTypeMetadata(
                            new AppFunctionReferenceTypeMetadata(
                                    "com.ralvotia.waterminder.appfunctions.cups.CupInfo",
                                    "",
                                    false
                            ),
                            false,
                            ""
                    ),
                    ""
            )
    );

    /**
     * Reads the static field, so the INSTANCE singleton is only a handle and carries no state of
     * its own.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return appFunctionMetadata;
    }
}
