/*
 * Read-only view of four string properties, each available both as a String and as ByteString2.
 */
package unnamed;

public interface DeviceInfoOrBuilder extends DefaultInstanceProvider {
  @Override
  ProtoMessage getDefaultInstanceForType();

  String getType();

  ByteString2 getTypeBytes();

  String getModel();

  ByteString2 getModelBytes();

  String getIdentifier();

  ByteString2 getIdentifierBytes();

  String getManufacturer();

  ByteString2 getManufacturerBytes();
}
