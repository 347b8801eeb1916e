/*
 * Builder over a FieldPathMessage: the getters read the field path, as a String or as ByteString3,
 * from the wrapped instance, and setFieldPath calls copyOnWrite before writing through the
 * message's static setter.
 */
package unnamed;

public final class FieldPathBuilder extends GeneratedBuilder implements FieldPathOrBuilder {
    public final void setFieldPath(String value) {
        copyOnWrite();
        FieldPathMessage.setFieldPath((FieldPathMessage) this.instance, value);
    }

    @Override
    public String getFieldPath() {
        return ((FieldPathMessage) this.instance).getFieldPath();
    }

    @Override
    public ByteString3 getFieldPathBytes() {
        return ((FieldPathMessage) this.instance).getFieldPathBytes();
    }

    public FieldPathBuilder(BuilderParent2 x2) {
        super(x2);
    }
}
