/*
 * Abstract step of a chained comparison. Each compare method returns another Ordering2 so calls
 * can be strung together, and signum yields the final int. LESS, EQUAL and GREATER are shared
 * instances built once when the class loads.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering2
{
    public static final EmptyResult LESS;
    public static final EqualOrdering EQUAL;
    public static final EmptyResult GREATER;

    static {
        EQUAL = new EqualOrdering();
        LESS = new EmptyResult(-1);
        GREATER = new EmptyResult(1);
    }

    public abstract Ordering2 compareInts(int left, int right);

    public abstract Ordering2 compareWith(Object left, Object right, Comparator comparator);

    public abstract Ordering2 compareBooleans(boolean left, boolean right);

    public abstract Ordering2 compareBooleansReversed(boolean left, boolean right);

    public abstract int signum();
}
