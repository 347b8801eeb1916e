/*
 * Read accessors for key data: type URL as text and bytes, value bytes, key material type.
 */
package unnamed;

public interface KeyDataOrBuilder extends MessageOrBuilder {

    @Override
    DefaultMessage getDefaultInstanceForType();

    KeyMaterialType getKeyMaterialType();

    int getKeyMaterialTypeValue();

    String getTypeUrl();

    ProtoBytes getTypeUrlBytes();

    ProtoBytes getValue();
}
