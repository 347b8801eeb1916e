/*
 * Pairs an int with a boolean by passing both unchanged to TaggedHolder.
 */
package unnamed;

public final class BooleanKeyedEntry extends TaggedHolder {
    public BooleanKeyedEntry(int i, boolean z){
        super(i, z);
    }
}
