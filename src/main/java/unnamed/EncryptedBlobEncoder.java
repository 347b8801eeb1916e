/*
 * Singleton encoder that writes a blob payload into a field writer as two named fields, the clear
 * blob first and then the encrypted blob.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedBlobEncoder implements Encoder {
    public static final EncryptedBlobEncoder INSTANCE = new EncryptedBlobEncoder();
    public static final FieldDescriptor clearBlobKey = FieldDescriptor.of("clearBlob");
    public static final FieldDescriptor encryptedBlobKey = FieldDescriptor.of("encryptedBlob");

    /**
     * The first argument must be a BlobPayload and the second a FieldWriter, or encode throws
     * ClassCastException.
     */
    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        BlobPayload blobPayload = (BlobPayload) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(clearBlobKey, blobPayload.getClearBlob());
        fieldWriter.add(encryptedBlobKey, blobPayload.getEncryptedBlob());
    }
}
