/*
 * Anchor kinds: unknown, the two dimensions, the four sides and the baseline.
 */
package unnamed;

public enum ConstraintAnchor {
    UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP, BOTTOM, BASELINE
}
