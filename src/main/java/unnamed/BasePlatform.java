/*
 * Supplies a clock only through subclasses; the base accessor always throws.
 */
package unnamed;

public abstract class BasePlatform {
    public Clock getSystemClock() {
        throw new UnsupportedOperationException("getSystemClock should not be called on the base PlatformImplementations.");
    }
}
