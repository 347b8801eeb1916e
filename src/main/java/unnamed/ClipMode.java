/*
 * Two-state clipping choice, NONE or BOUNDS, in that ordinal order.
 */
package unnamed;

public enum ClipMode {
    NONE,
    BOUNDS
}
