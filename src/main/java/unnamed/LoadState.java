/*
 * Lists the states of a load, from not started through in progress to success or error.
 */
package unnamed;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR
}
