/*
 * Each get call returns a new DefaultProduct rather than a shared instance.
 */
package unnamed;

public final class DefaultProductFactory implements ValueProvider4 {
    @Override
    public FactoryProduct get() {
        return new DefaultProduct();
    }
}
