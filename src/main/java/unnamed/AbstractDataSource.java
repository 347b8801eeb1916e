/*
 * Base for sources that report a descriptor; rewind throws unless a subclass overrides it.
 */
package unnamed;

public abstract class AbstractDataSource {
    public abstract SourceDescriptor getSource();

    public void rewind() {
        throw new UnsupportedOperationException();
    }
}
