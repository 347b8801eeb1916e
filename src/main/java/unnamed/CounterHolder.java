/*
 * Holds one shared instance with a mutable count and a final lock object.
 */
package unnamed;

public final class CounterHolder {

    public static final CounterHolder instance = new CounterHolder();
    public int count;
    public final CounterLock lock = new CounterLock();
}
