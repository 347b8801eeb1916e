/*
 * Serializes a PostalInfo by writing its name, code and address to a FieldWriter under three fixed
 * field descriptors, in that order.
 */
package unnamed;

import java.io.IOException;

public final class AddressEncoder implements Encoder {
    public static final AddressEncoder INSTANCE = new AddressEncoder();
    public static final FieldDescriptor nameDescriptor = FieldDescriptor.c("name");
    public static final FieldDescriptor codeDescriptor = FieldDescriptor.c("code");
    public static final FieldDescriptor addressDescriptor = FieldDescriptor.c("address");

    /**
     * Both arguments are cast without checks, so any other pair of types throws ClassCastException
     * before any field is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PostalInfo postalInfo = (PostalInfo) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(nameDescriptor, postalInfo.getName());
        fieldWriter.add(codeDescriptor, postalInfo.getCode());
        fieldWriter.add(addressDescriptor, postalInfo.getAddress());
    }
}
