/*
 * Builds the shared internal-stub-type key once at class load. The static block also creates a
 * logger and reads an environment setting.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class StubDefaults {
    public static final LabeledString internalStubType;

    static {
        Logger.getLogger(StubDefaults.class.getName());
        if (!Dispatcher3.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        // Every reader shares this single instance.
        internalStubType = new LabeledString("internal-stub-type");
    }
}
