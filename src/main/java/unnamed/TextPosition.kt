/*
 * Two-value choice, Start or End, for the trailing text's side.
 */
package unnamed

/** Where a settings row's trailing text sits relative to its trailing control. */
enum class TextPosition {
    Start,
    End,
}
