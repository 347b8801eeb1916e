/*
 * Holds one shared SharedDefault instance, built with the argument 0.
 */
package unnamed;

public abstract class Defaults3 {
    public static final SharedDefault DEFAULT = new SharedDefault(0);
}
