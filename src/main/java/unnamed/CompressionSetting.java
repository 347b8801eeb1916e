/*
 * Call-option modifier that switches one compression feature on the builder's stream. Id 0 sets
 * full-stream decompression and any other id sets per-message compression.
 */
package unnamed;

public final class CompressionSetting implements CallOptionsModifier {
    public final boolean enabled;
    public final int id;

    public CompressionSetting(boolean enabled, int id) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public final void configure(CallOptionsBuilder builder) {
        int kind = this.id;
        boolean value = this.enabled;
        // For example, new CompressionSetting(true, 3) takes the default branch and turns message
        // compression on.
        switch (kind) {
            case 0:
                builder.stream.setFullStreamDecompression(value);
                break;
            default:
                builder.stream.setMessageCompression(value);
                break;
        }
    }
}
