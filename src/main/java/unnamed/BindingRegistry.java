/*
 * Looks up values by Key through providers; each Class overload wraps the class with Key.of and
 * delegates to the matching Key overload. Plain providers, set providers and deferred providers
 * are looked up separately.
 */
package unnamed;

import java.util.Set;

public interface BindingRegistry {
    default Object getInstance(Class inClass) {
        return this.getInstance(Key.of(inClass));
    }

    public ValueSupplier getSetProvider(Key key);

    public ValueSupplier getProvider(Key key);

    /**
     * A missing provider gives null rather than an exception, so callers must check the result.
     */
    default Object getInstance(Key key) {
        ValueSupplier provider = getProvider(key);
        if (provider == null) {
            return null;
        }

        return provider.get();
    }

    /**
     * The set provider's value is cast to Set without a null check on the provider itself.
     */
    default Set getSetInstances(Key key) {
        return (Set)getSetProvider(key).get();
    }

    default ValueSupplier getProvider(Class inClass) {
        return getProvider(Key.of(inClass));
    }

    public EventSource getDeferredProvider(Key key);

    default EventSource getDeferredProvider(Class inClass) {
        return getDeferredProvider(Key.of(inClass));
    }
}
