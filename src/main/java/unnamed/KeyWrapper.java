/*
 * Holds a proto key and its output prefix type for reading through two getters, while
 * getKeyTemplate always throws UnsupportedOperationException.
 */
package unnamed;

public final class KeyWrapper implements KeyTemplateHolder {

    @Override
    public KeyTemplate getKeyTemplate() {
        throw new UnsupportedOperationException();
    }

    public KeyWrapper(final ProtoKeyData protoKey, final KeyPrefixType outputPrefixType) {
        if (protoKey.getKeyMaterialType() != KeyMaterialType.UNKNOWN_KEYMATERIAL
                && protoKey.getKeyMaterialType() != KeyMaterialType.SYMMETRIC) {
            protoKey.getKeyMaterialType();
            KeyMaterialType asymmetricPrivate = KeyMaterialType.ASYMMETRIC_PRIVATE;
        }
        // protoKey must be non-null, because the check above calls its getter; both values are
        // stored as passed.
        this.protoKey = protoKey;
        this.outputPrefixType = outputPrefixType;
    }

    public KeyPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public ProtoKeyData getProtoKey() {
        return protoKey;
    }

    public final KeyPrefixType outputPrefixType;
    public final ProtoKeyData protoKey;
}
