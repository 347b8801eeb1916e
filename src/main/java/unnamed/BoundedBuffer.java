/*
 * A ProviderBase built from a configuration, with one shared size limit of 10.
 */
package unnamed;

public final class BoundedBuffer extends ProviderBase {
    public static final SizeLimit sizeLimit = new SizeLimit(10);

    public BoundedBuffer(ProviderConfig configuration) {
        super(configuration);
    }
}
