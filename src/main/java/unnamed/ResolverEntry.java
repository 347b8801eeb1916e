/*
 * Immutable record tying a configuration and a VideoCodecWrapper resolver to an index; every field
 * is set once in the constructor.
 */
package unnamed;

public final class ResolverEntry {
    public final Configuration2 config;
    public final VideoCodecWrapper resolver;
    public final int index;

    public ResolverEntry(Configuration2 config, VideoCodecWrapper resolver, int index, long value) {
        this.config = config;
        this.resolver = resolver;
        this.index = index;
    }
}
