/*
 * Serializes a SessionConfig by writing its three values to a FieldWriter under fixed field names,
 * in a set order, through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class SessionConfigEncoder implements Encoder {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    /**
     * Descriptor names become the field keys in the encoded output.
     */
    public static final FieldDescriptor PERFORMANCE_DESCRIPTOR = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS_DESCRIPTOR = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SAMPLING_RATE_DESCRIPTOR =
            FieldDescriptor.of("sessionSamplingRate");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked; a wrong type fails with ClassCastException before
        // anything is written.
        SessionConfig sessionConfig = (SessionConfig) obj;
        FieldWriter objectEncoderContext = (FieldWriter) obj2;
        objectEncoderContext.add(PERFORMANCE_DESCRIPTOR, sessionConfig.getPerformance());
        objectEncoderContext.add(CRASHLYTICS_DESCRIPTOR, sessionConfig.getCrashlytics());
        objectEncoderContext.add(SAMPLING_RATE_DESCRIPTOR, sessionConfig.getSessionSamplingRate());
    }
}
