/*
 * Stateless singleton encoder that writes a LogRequest's getLogRequests() value under the single
 * field named logRequest.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder {
    public static final LogRequestEncoder INSTANCE;
    public static final FieldDescriptor LOG_REQUEST_KEY;
    static {
        LogRequestEncoder obj = new LogRequestEncoder();
        INSTANCE = obj;
        LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");
    }
    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Expects a LogRequest and a FieldWriter; any other type fails with ClassCastException.
        LogRequest logRequest = (LogRequest) object;
        ((FieldWriter) object2).add(LOG_REQUEST_KEY, logRequest.getLogRequests());
    }
}
