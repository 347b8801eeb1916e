/*
 * Abstract base holding a type string fixed at construction.
 */
package unnamed;

public abstract class TypedItem {
    public final String type;

    public TypedItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
