/*
 * Singleton encoder that writes a process record's name, pid, importance and default-process flag
 * to a field writer under four fixed keys. The keys are built once as static fields and reused on
 * every encode call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey processName = FieldKey.of("processName");
    public static final FieldKey pid = FieldKey.of("pid");
    public static final FieldKey importance = FieldKey.of("importance");
    public static final FieldKey defaultProcess = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(processName, processDetails.getProcessName());
        fieldWriter.add(pid, processDetails.getPid());
        fieldWriter.add(importance, processDetails.getImportance());
        // The default-process flag is read from the implementation class's field, so a record of
        // any other ProcessDetails type fails the cast.
        fieldWriter.add(defaultProcess, ((ProcessDetailsImpl) processDetails).defaultProcess);
    }
}
