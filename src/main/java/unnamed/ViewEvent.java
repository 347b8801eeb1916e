/*
 * Names three kinds of view event: click, selection and text change.
 */
package unnamed;

public enum ViewEvent {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
