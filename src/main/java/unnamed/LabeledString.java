/*
 * Holds only a label; toString returns it and getDefault always returns null.
 */
package unnamed;

public final class LabeledString {
    public final String label;

    public LabeledString(String label) {
        this.label = label;
    }

    public Object getDefault() {
        return null;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
