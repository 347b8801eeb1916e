/*
 * On every get(), pulls a fresh Source from the wrapped SourceProvider and returns what
 * ProviderFactory.provide builds from it; nothing is cached.
 */
package unnamed;

public final class InstanceProvider3 implements ValueProvider4 {
    public final SourceProvider sourceProvider;

    public InstanceProvider3(SourceProvider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ProvidedSource get() {
        Source source = (Source) this.sourceProvider.get();
        ProviderFactory providerFactory = ProviderFactory.INSTANCE;
        return ProviderFactory.provide(source);
    }
}
