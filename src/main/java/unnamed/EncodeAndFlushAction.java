/*
 * Encodes the held value with the serializer's encoder and writes the resulting bytes to the
 * builder's output stream.
 */
package unnamed;

public final class EncodeAndFlushAction implements CallOptionsModifier {
    public final ScheduledTaskBase serializer;
    public final Object value;

    public EncodeAndFlushAction(ScheduledTaskBase serializer, Object value) {
        this.serializer = serializer;
        this.value = value;
    }

    @Override
    public final void apply(CallOptionsBuilder builder) {
        builder.output.write(serializer.encoder.encode(value));
        // Flushing right after the write pushes the encoded value out before apply returns.
        builder.output.flush();
    }
}
