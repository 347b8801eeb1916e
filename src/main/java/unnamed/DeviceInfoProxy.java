/*
 * Builder-side view of a device message: each getter reads the identifier, manufacturer, model or
 * type from the message held by the base builder, either as a String or in byte-string form.
 */
package unnamed;

public final class DeviceInfoProxy extends AbstractMessageBuilder2 implements DeviceInfoOrBuilder {
    public DeviceInfoProxy(BuilderParent parent) {
        super(parent);
    }

    /**
     * Each accessor casts the held message to Device, so it fails with a ClassCastException if the
     * builder holds another message type.
     */
    @Override
    public String getIdentifier() {
        return ((Device) this.message).getIdentifier();
    }

    @Override
    public ByteString2 getIdentifierBytes() {
        return ((Device) this.message).getIdentifierBytes();
    }

    @Override
    public String getManufacturer() {
        return ((Device) this.message).getManufacturer();
    }

    @Override
    public ByteString2 getManufacturerBytes() {
        return ((Device) this.message).getManufacturerBytes();
    }

    @Override
    public String getModel() {
        return ((Device) this.message).getModel();
    }

    @Override
    public ByteString2 getModelBytes() {
        return ((Device) this.message).getModelBytes();
    }

    @Override
    public String getType() {
        return ((Device) this.message).getType();
    }

    @Override
    public ByteString2 getTypeBytes() {
        return ((Device) this.message).getTypeBytes();
    }
}
