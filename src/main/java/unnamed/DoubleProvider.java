/*
 * Combines two providers: each get call queries the first, then the second, casts both results to
 * ProvidedValue and wraps them in a new ProvidedPair.
 */
package unnamed;

public final class DoubleProvider implements ValueProvider3 {
    public final ValueProvider firstProvider;
    public final ExecutorProvider secondProvider;

    public DoubleProvider(ExecutorProvider firstProvider, ExecutorProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ProvidedPair get() {
        ProvidedValue first = (ProvidedValue) this.firstProvider.get();
        ProvidedValue second = (ProvidedValue) this.secondProvider.get();
        return new ProvidedPair(first, second);
    }
}
