/*
 * get returns the shared ProvidedInstance.INSTANCE on every call.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider4 {
    @Override
    public ProvidedInstance get() {
        return ProvidedInstance.INSTANCE;
    }
}
