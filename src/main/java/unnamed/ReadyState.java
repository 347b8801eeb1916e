/*
 * Two-state flag, either NOT_READY or READY.
 */
package unnamed;

public enum ReadyState {
    NOT_READY,
    READY;
}
