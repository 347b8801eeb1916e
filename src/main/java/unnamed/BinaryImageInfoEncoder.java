/*
 * Writes a BinaryImageInfo to a FieldWriter as four named fields, using one shared stateless
 * INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageInfoEncoder implements Encoder {
  public static final BinaryImageInfoEncoder INSTANCE = new BinaryImageInfoEncoder();

  public static final FieldDescriptor baseAddressDescriptor =
          FieldDescriptor.of("baseAddress");
  public static final FieldDescriptor sizeDescriptor = FieldDescriptor.of("size");
  public static final FieldDescriptor nameDescriptor = FieldDescriptor.of("name");
  public static final FieldDescriptor uuidDescriptor = FieldDescriptor.of("uuid");

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Either cast throws ClassCastException if the value or context has another type. Fields are
    // then written in a fixed order: base address, size, name, then the UUID bytes.
    BinaryImageInfo info = (BinaryImageInfo) value;
    FieldWriter writer = (FieldWriter) context;
    writer.add(baseAddressDescriptor, info.getBaseAddress());
    writer.add(sizeDescriptor, info.getSize());
    writer.add(nameDescriptor, info.getName());
    writer.add(uuidDescriptor, info.getUuidUtf8Bytes());
  }
}
