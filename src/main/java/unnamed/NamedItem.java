/*
 * Abstract MetadataWrapper that keeps a name given at construction and prints as that name.
 */
package unnamed;

public abstract class NamedItem implements MetadataWrapper {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
