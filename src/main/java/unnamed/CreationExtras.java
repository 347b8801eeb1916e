/*
 * Abstract holder of extras in an insertion-ordered map, with lookup left to subclasses through
 * get. Equality accepts any CreationExtras and compares the two maps through DateUtils3.isEqual,
 * while hashCode and toString use the map directly, so toString lists extras in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map of extras keyed by {@link CreationExtrasKey}.
 */
public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(CreationExtrasKey key);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            return DateUtils3.isEqual(this.extras, ((CreationExtras) other).extras);
        }
        return false;
    }

    public final Map<CreationExtrasKey, Object> getExtras$lifecycle_viewmodel() {
        return this.extras;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
