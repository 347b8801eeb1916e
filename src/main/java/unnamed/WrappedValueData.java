/*
 * A read view over a value message. Each accessor casts the wrapped delegate to ValueMessage and
 * returns the matching field, so a delegate of any other type makes every call throw
 * ClassCastException.
 */
package unnamed;

public final class WrappedValueData extends AbstractValueWrapper implements ValueOrBuilder {
    /**
     * Any WrapperInput is accepted here; the cast happens only when an accessor is called.
     */
    public WrappedValueData(WrapperInput delegate) {
        super(delegate);
    }

    @Override // unnamed.ValueOrBuilder
    public boolean getBoolean() {
        return ((ValueMessage) this.delegate).getBoolean();
    }

    @Override // unnamed.ValueOrBuilder
    public ByteSequence getBytes() {
        return ((ValueMessage) this.delegate).getBytes();
    }

    @Override // unnamed.ValueOrBuilder
    public double getDouble() {
        return ((ValueMessage) this.delegate).getDouble();
    }

    @Override // unnamed.ValueOrBuilder
    public float getFloat() {
        return ((ValueMessage) this.delegate).getFloat();
    }

    @Override // unnamed.ValueOrBuilder
    public int getInteger() {
        return ((ValueMessage) this.delegate).getInteger();
    }

    @Override // unnamed.ValueOrBuilder
    public long getLong() {
        return ((ValueMessage) this.delegate).getLong();
    }

    @Override // unnamed.ValueOrBuilder
    public String getString() {
        return ((ValueMessage) this.delegate).getString();
    }

    @Override // unnamed.ValueOrBuilder
    public ByteSequence getStringBytes() {
        return ((ValueMessage) this.delegate).getStringBytes();
    }

    @Override // unnamed.ValueOrBuilder
    public StringSetValue getStringSet() {
        return ((ValueMessage) this.delegate).getStringSet();
    }

    /**
     * Returns the delegate's value case as it is, without checking it against the other accessors.
     */
    @Override // unnamed.ValueOrBuilder
    public ValueCase getValueCase() {
        return ((ValueMessage) this.delegate).getValueCase();
    }
}
