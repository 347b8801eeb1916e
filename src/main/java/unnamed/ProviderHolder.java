/*
 * Singleton holder whose getOrCreate always returns the one CachedProvider created when the class
 * loads, never a new one.
 */
package unnamed;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public static final CachedProvider provider = new CachedProvider();

    public final InstanceProvider2 getOrCreate() {
        CachedProvider provider = ProviderHolder.provider;
        provider.getClass();
        return provider;
    }
}
