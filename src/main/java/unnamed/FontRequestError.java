/*
 * Three failure categories for a font request: bad configuration, unavailability, and too many
 * requests.
 */
package unnamed;

public enum FontRequestError {
    BAD_CONFIG,
    UNAVAILABLE,
    TOO_MANY_REQUESTS
}
