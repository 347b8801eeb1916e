/*
 * Builder-side reader of key info: each getter casts the message held by ProtoBuilder to
 * KeysetKeyInfo and returns its field, and clone hands back a copy of the builder.
 */
package unnamed;

public final class KeyInfoDelegate extends ProtoBuilder implements KeyInfoOrBuilder {
    @Override
    public int getKeyId() {
        return ((KeysetKeyInfo) this.message).getKeyId();
    }

    /**
     * Output prefix type and status are each offered both as a raw int and as an enum.
     */
    @Override
    public int getOutputPrefixTypeValue() {
        return ((KeysetKeyInfo) this.message).getOutputPrefixTypeValue();
    }

    @Override
    public OutputPrefixType getOutputPrefixType() {
        return ((KeysetKeyInfo) this.message).getOutputPrefixType();
    }

    @Override
    public KeyData getKeyData() {
        return ((KeysetKeyInfo) this.message).getKeyData();
    }

    @Override
    public int getStatusValue() {
        return ((KeysetKeyInfo) this.message).getStatusValue();
    }

    @Override
    public KeyStatusType getStatus() {
        return ((KeysetKeyInfo) this.message).getStatus();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public KeyInfoDelegate(ProtoInput builder) {
        super(builder);
    }
}
