/*
 * Builder-side view of a data type record: each getter casts the wrapped instance to
 * DataTypeHolder and forwards to it, so the cast throws if the instance is anything else.
 */
package unnamed;

public final class DataTypeProxy extends AbstractMessageBuilder2 implements DataTypeInfo {
    @Override
    public NameMessage getDataType() {
        return ((DataTypeHolder) this.instance).getDataType();
    }

    @Override
    public String getId() {
        return ((DataTypeHolder) this.instance).getId();
    }

    @Override
    public ByteString2 getIdBytes() {
        return ((DataTypeHolder) this.instance).getIdBytes();
    }

    public DataTypeProxy(BuilderParent parent) {
        super(parent);
    }
}
