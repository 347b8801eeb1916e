/*
 * Builder over an instance cast to z43 in every method. Each setter calls copyOnWrite and then
 * passes the instance and the new value to a static z43 method. The getters read straight from the
 * instance with no copyOnWrite call. Only the field path, append-missing, remove-all, increment
 * and server-value setters exist here. Maximum and minimum can be read but not set.
 */
package unnamed;

public final class FieldTransformBuilder extends GeneratedBuilder implements TransformBuilderOwner {
    public FieldTransformBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }

    public final void setAppendMissingElements(ValueBuilder valueBuilder) {
        // The instance is read only after copyOnWrite returns, so the z43 call gets whatever that
        // call leaves in the field; each setter below keeps this order.
        copyOnWrite();
        // The builder's result is cast to ValueList, so a builder that produces another type fails
        // with ClassCastException.
        z43.e((z43) this.instance, (ValueList) valueBuilder.buildMessage());
    }

    public final void setFieldPath(String str) {
        copyOnWrite();
        z43.f((z43) this.instance, str);
    }

    public final void setIncrement(ConfigValue configValue) {
        copyOnWrite();
        z43.i((z43) this.instance, configValue);
    }

    public final void setRemoveAllFromArray(ValueBuilder valueBuilder) {
        copyOnWrite();
        z43.g((z43) this.instance, (ValueList) valueBuilder.buildMessage());
    }

    public final void setSetToServerValue(ServerValueType serverValueType) {
        copyOnWrite();
        z43.h((z43) this.instance, serverValueType);
    }

    @Override
    public ValueList getAppendMissingElements() {
        return ((z43) this.instance).getAppendMissingElements();
    }

    @Override
    public String getFieldPath() {
        return ((z43) this.instance).getFieldPath();
    }

    @Override
    public ByteString3 getFieldPathBytes() {
        return ((z43) this.instance).getFieldPathBytes();
    }

    @Override
    public ConfigValue getIncrement() {
        return ((z43) this.instance).getIncrement();
    }

    @Override
    public ConfigValue getMaximum() {
        return ((z43) this.instance).getMaximum();
    }

    @Override
    public ConfigValue getMinimum() {
        return ((z43) this.instance).getMinimum();
    }

    @Override
    public ValueList getRemoveAllFromArray() {
        return ((z43) this.instance).getRemoveAllFromArray();
    }

    @Override
    public ServerValueType getSetToServerValue() {
        return ((z43) this.instance).getSetToServerValue();
    }

    /**
     * Returns the int form of the value that setSetToServerValue stores as an enum.
     */
    @Override
    public int getSetToServerValueValue() {
        return ((z43) this.instance).getSetToServerValueValue();
    }

    @Override
    public TransformKind getTransformTypeCase() {
        return ((z43) this.instance).getTransformTypeCase();
    }
}
