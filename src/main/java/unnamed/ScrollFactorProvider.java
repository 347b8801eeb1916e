/*
 * Supplies a scaled scroll factor as a float.
 */
package unnamed;

public interface ScrollFactorProvider {
    float getScaledScrollFactor();
}
