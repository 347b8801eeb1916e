/*
 * Mutable pair of a public string label and float value.
 */
package unnamed;

public final class LabeledFloat {
    public String label;
    public float value;
}
