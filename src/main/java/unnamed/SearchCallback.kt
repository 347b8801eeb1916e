/*
 * Tells a search handler which user action triggered it.
 */
package unnamed

/**
 * What started a search: typing in the field, the keyboard's search action, the clear button or
 * cancelling the search.
 */
enum class SearchCallback {
    TEXT_TYPE,
    KEYBOARD_SEARCH,
    CLEAR_TYPE,
    CANCEL_TYPE,
}
