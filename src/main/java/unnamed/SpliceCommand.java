/*
 * Describes a splice command by the simple name of its runtime class.
 */
package unnamed;

public abstract class SpliceCommand implements MetadataWrapper {
    public String toString() {
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
