/*
 * Declares just two directions, with no fields or behaviour of their own.
 */
package unnamed

/** Which way the history chart's header buttons move the shown period. */
enum class NEXT_PREVIOUS {
    PREVIOUS,
    NEXT,
}
