/*
 * Value wrapper around an int; equality and hash depend only on that int. Its text comes from a():
 * 1 to 5 give Left, Right, Center, Start and End, and any other value gives Invalid.
 */
package unnamed;

public final class yga {
    public static final xga b = new xga();
    public final int a;

    public yga(final int value) {
        this.a = value;
    }

    public static String a(final int n) {
        if (n == 1) {
            return "Left";
        }
        if (n == 2) {
            return "Right";
        }
        if (n == 3) {
            return "Center";
        }
        if (n == 4) {
            return "Start";
        }
        if (n == 5) {
            return "End";
        }
        return "Invalid";
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof yga && this.a == ((yga) o).a;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.a);
    }

    @Override
    public String toString() {
        return a(this.a);
    }
}
