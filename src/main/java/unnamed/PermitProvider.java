/*
 * Reports a count of available permits to callers through its implementations.
 */
package unnamed;

public interface PermitProvider {
    public abstract int getAvailablePermits();
}
