/*
 * Singleton encoder that writes a FilesRequest to a FieldWriter as two named fields, files first
 * and then orgId.
 */
package unnamed;

import java.io.IOException;

public final class FileListEncoder implements ValueEncoder {
    public static final FileListEncoder INSTANCE = new FileListEncoder();
    public static final FieldKey FILES_KEY = FieldKey.named("files");
    public static final FieldKey ORG_ID_KEY = FieldKey.named("orgId");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Both arguments are cast without checks, so any other value or writer type throws
        // ClassCastException.
        FilesRequest filesRequest = (FilesRequest) value;
        FieldWriter fieldWriter = (FieldWriter) writer;
        fieldWriter.add(FILES_KEY, filesRequest.getFiles());
        fieldWriter.add(ORG_ID_KEY, filesRequest.getOrgId());
    }
}
