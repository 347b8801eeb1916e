/*
 * Builder for a ConfigValue that holds one of several kinds of value: integer, double, boolean,
 * string, bytes, reference, field reference, geo point, timestamp, array, map, function, pipeline
 * or null. Each setter calls copyOnWrite, then a static put helper on ConfigValue. Each getter
 * reads this.instance directly. Overloads that take a nested builder call build() on it and store
 * the message it returns. getValueTypeCase reports which kind of value is currently held.
 */
package unnamed;

public final class ValueBuilder2 extends GeneratedMessageBuilder implements ConfigValueOrBuilder {
    /**
     * Builder overload: build() runs once, at the time of this call, and the ArrayValueMessage it
     * returns is what gets stored.
     */
    public final void setArrayValue(ArrayValueMessageBuilder builderForValue) {
        copyOnWrite();
        // Note the argument order here: value first, then this.instance. Most put helpers in this
        // class take the instance first, as putGeoPointValue does.
        ConfigValue.putArrayValue((ArrayValueMessage) builderForValue.build(), (ConfigValue) this.instance);
    }

    /**
     * Takes a MethodDescriptorBuilder and casts what it builds to FunctionValueMessage. If build
     * returns any other type, the cast fails with ClassCastException.
     */
    public final void setFunctionValue(MethodDescriptorBuilder builder) {
        copyOnWrite();
        ConfigValue.putFunctionValue((FunctionValueMessage) builder.build(), (ConfigValue) this.instance);
    }

    public final void setGeoPointValue(LocationBuilder builder) {
        copyOnWrite();
        ConfigValue.putGeoPointValue((ConfigValue) this.instance, (GeoPointMessage) builder.build());
    }

    public final void setIntegerValue(long value) {
        // As in every setter here, copyOnWrite runs before the put, so the write lands on an
        // instance the builder is free to change instead of on a message already returned by
        // build.
        copyOnWrite();
        ConfigValue.putIntegerValue((ConfigValue) this.instance, value);
    }

    public final void setMapValue(MapValueMessageBuilder builder) {
        copyOnWrite();
        ConfigValue.putMapValue((ConfigValue) this.instance, (MapValueMessage) builder.build());
    }

    public final void setTimestampValue(TimestampBuilder builder) {
        copyOnWrite();
        ConfigValue.putTimestampValue((ConfigValue) this.instance, (Timestamp2) builder.build());
    }

    /**
     * Message overload of setArrayValue. The builder overload above ends in the same put.
     */
    public final void setArrayValue(ArrayValueMessage value) {
        copyOnWrite();
        ConfigValue.putArrayValue(value, (ConfigValue) this.instance);
    }

    /**
     * Getters do not call copyOnWrite, because they change nothing.
     */
    @Override // unnamed.ConfigValueOrBuilder
    public ArrayValueMessage getArrayValue() {
        return ((ConfigValue) this.instance).getArrayValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public boolean getBooleanValue() {
        return ((ConfigValue) this.instance).getBooleanValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public ByteString2 getBytesValue() {
        return ((ConfigValue) this.instance).getBytesValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public double getDoubleValue() {
        return ((ConfigValue) this.instance).getDoubleValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public String getFieldReferenceValue() {
        return ((ConfigValue) this.instance).getFieldReferenceValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public ByteString2 getFieldReferenceValueBytes() {
        // ByteString2 form of the field reference string.
        return ((ConfigValue) this.instance).getFieldReferenceValueBytes();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public FunctionValueMessage getFunctionValue() {
        return ((ConfigValue) this.instance).getFunctionValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public GeoPointMessage getGeoPointValue() {
        return ((ConfigValue) this.instance).getGeoPointValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public long getIntegerValue() {
        return ((ConfigValue) this.instance).getIntegerValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public MapValueMessage getMapValue() {
        return ((ConfigValue) this.instance).getMapValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public NullValueKind getNullValue() {
        return ((ConfigValue) this.instance).getNullValue();
    }

    /**
     * Int form of the null value, alongside the NullValueKind returned by getNullValue.
     */
    @Override // unnamed.ConfigValueOrBuilder
    public int getNullValueValue() {
        return ((ConfigValue) this.instance).getNullValueValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public PipelineMessage getPipelineValue() {
        return ((ConfigValue) this.instance).getPipelineValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public String getReferenceValue() {
        return ((ConfigValue) this.instance).getReferenceValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public ByteString2 getReferenceValueBytes() {
        return ((ConfigValue) this.instance).getReferenceValueBytes();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public String getStringValue() {
        return ((ConfigValue) this.instance).getStringValue();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public ByteString2 getStringValueBytes() {
        return ((ConfigValue) this.instance).getStringValueBytes();
    }

    @Override // unnamed.ConfigValueOrBuilder
    public Timestamp2 getTimestampValue() {
        return ((ConfigValue) this.instance).getTimestampValue();
    }

    /**
     * Tells callers which kind of value the instance holds, so they can choose the matching
     * getter.
     */
    @Override // unnamed.ConfigValueOrBuilder
    public ValueKindCase getValueTypeCase() {
        return ((ConfigValue) this.instance).getValueTypeCase();
    }

    public final void setBooleanValue(boolean value) {
        copyOnWrite();
        ConfigValue.putBooleanValue((ConfigValue) this.instance, value);
    }

    public final void setBytesValue(ByteString2 value) {
        copyOnWrite();
        ConfigValue.putBytesValue((ConfigValue) this.instance, value);
    }

    public final void setDoubleValue(double value) {
        copyOnWrite();
        ConfigValue.putDoubleValue((ConfigValue) this.instance, value);
    }

    public final void setFieldReferenceValue(String value) {
        copyOnWrite();
        // Value-first argument order again, as in putReferenceValue and putStringValue.
        ConfigValue.putFieldReferenceValue(value, (ConfigValue) this.instance);
    }

    public final void setMapValue(MapValueMessage value) {
        copyOnWrite();
        ConfigValue.putMapValue((ConfigValue) this.instance, value);
    }

    public final void setNullValue(NullValueKind value) {
        copyOnWrite();
        // Stores the NullValueKind itself; getNullValueValue gives its int form.
        ConfigValue.putNullValue((ConfigValue) this.instance, value);
    }

    public final void setPipelineValue(PipelineMessage value) {
        copyOnWrite();
        ConfigValue.putPipelineValue((ConfigValue) this.instance, value);
    }

    public final void setReferenceValue(String value) {
        copyOnWrite();
        ConfigValue.putReferenceValue(value, (ConfigValue) this.instance);
    }

    public final void setStringValue(String value) {
        copyOnWrite();
        ConfigValue.putStringValue(value, (ConfigValue) this.instance);
    }

    /**
     * Message overload of setTimestampValue; the builder overload builds a Timestamp2 and makes
     * the same put.
     */
    public final void setTimestampValue(Timestamp2 value) {
        copyOnWrite();
        ConfigValue.putTimestampValue((ConfigValue) this.instance, value);
    }

    /**
     * The constructor only passes the parent on; this.instance, which every method here uses,
     * comes from GeneratedMessageBuilder.
     */
    public ValueBuilder2(BuilderParent parent) {
        super(parent);
    }
}
