/*
 * Singleton cc2 whose a method ignores its context and always returns null.
 */
package unnamed;

public final class NoOpCallback extends cc2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object a(ResolveContext resolveContext) {
        return null;
    }
}
