/*
 * Holds one call-option value tagged with an int kind, and apply writes it into the builder's
 * options. Kind 0 sets the authority, 1 the compressor, 2 the deadline, and any other kind the
 * decompressor registry.
 */
package unnamed;

public final class CallOptionsModifierImpl implements CallOptionsModifier {
    public final int kind;
    public final Object value;

    public CallOptionsModifierImpl(Object object, int i) {
        this.kind = i;
        this.value = object;
    }

    @Override
    public final void apply(CallOptionsBuilder builder) {
        switch (this.kind) {
            case 0:
                builder.options.setAuthority((String) this.value);
                break;
            case 1:
                builder.options.setCompressor((Compressor) this.value);
                break;
            case 2:
                builder.options.setDeadline((Deadline) this.value);
                break;
            default:
                // Every kind outside 0 to 2 ends here, so the value must then be a
                // DecompressorRegistry or the cast throws ClassCastException.
                builder.options.setDecompressorRegistry((DecompressorRegistry) this.value);
                break;
        }
    }
}
