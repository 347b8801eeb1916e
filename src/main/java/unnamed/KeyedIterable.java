/*
 * Iterable over the values that one key maps to in a source. Each iterator() call asks the
 * source's provider for a new iterator, and toString joins one full pass inside square brackets.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIterable implements Iterable {
    public final String key;
    public final ValueSource source;

    public KeyedIterable(ValueSource source, String key) {
        this.key = key;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        ValueSource source = this.source;
        // The cast throws ClassCastException when the source's provider is not a ValueProvider.
        return ((ValueProvider) source.provider).iterate(source, this.key);
    }

    @Override
    public final String toString() {
        EasingBase joiner = new EasingBase(", ", 5);
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        joiner.joinTo(sb, iterator());
        return sb.append(']').toString();
    }
}
