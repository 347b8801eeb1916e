/*
 * Serializes a CrashReport into a FieldWriter as five named fields, in the order threads,
 * exception, appExitInfo, signal, binaries. The encoder keeps no per-call state, so the single
 * shared instance can be reused for every report.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements Encoder {
    public static final CrashReportEncoder instance = new CrashReportEncoder();
    public static final FieldDescriptor threadsKey = FieldDescriptor.of("threads");
    public static final FieldDescriptor exceptionKey = FieldDescriptor.of("exception");
    public static final FieldDescriptor appExitInfoKey = FieldDescriptor.of("appExitInfo");
    public static final FieldDescriptor signalKey = FieldDescriptor.of("signal");
    public static final FieldDescriptor binariesKey = FieldDescriptor.of("binaries");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException before any field is written.
        CrashReport crashReport = (CrashReport) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        // Each value goes out as returned by its getter, null included; how a null is handled is
        // left to the FieldWriter.
        fieldWriter.add(threadsKey, crashReport.getThreads());
        fieldWriter.add(exceptionKey, crashReport.getException());
        fieldWriter.add(appExitInfoKey, crashReport.getAppExitInfo());
        fieldWriter.add(signalKey, crashReport.getSignal());
        fieldWriter.add(binariesKey, crashReport.getBinaries());
    }
}
