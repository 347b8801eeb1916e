/*
 * Gesture kinds, from none through drag, zoom, rotate, taps, long press and fling.
 */
package unnamed;

public enum GestureType2 {
    NONE,
    DRAG,
    X_ZOOM,
    Y_ZOOM,
    PINCH_ZOOM,
    ROTATE,
    SINGLE_TAP,
    DOUBLE_TAP,
    LONG_PRESS,
    FLING
}
