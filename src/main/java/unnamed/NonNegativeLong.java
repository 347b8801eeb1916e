/*
 * Wraps a long and rejects negative values at construction; ZERO is a shared instance.
 */
package unnamed;

public final class NonNegativeLong {

    public static final NonNegativeLong ZERO = new NonNegativeLong(0);
    public final long value;

    public NonNegativeLong(long value) {
        ArgumentChecks.checkArgument(value >= 0);
        this.value = value;
    }
}
