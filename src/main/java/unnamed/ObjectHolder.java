/*
 * Mutable box holding one object reference in a public field, with no synchronization.
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
}
