/*
 * Writes a ClientInfoSource into a FieldWriter as two named fields, clientType then
 * androidClientInfo, using one shared encoder instance and shared field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder {
    public static final ClientInfoEncoder instance = new ClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is given any other types.
        ClientInfoSource clientInfo = (ClientInfoSource) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(clientTypeKey, clientInfo.getClientType());
        fieldWriter.add(androidClientInfoKey, clientInfo.getAndroidClientInfo());
    }
}
