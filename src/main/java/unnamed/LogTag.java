/*
 * Holds a log tag of at most 23 characters and optional details.
 */
package unnamed;

public final class LogTag {
    public final String tag;
    public final String details;

    public LogTag(String tag, String details) {
        int length = tag.length();
        Object[] objArr = {tag, 23};
        // A 24-character tag throws IllegalArgumentException, while exactly 23 is accepted.
        // Details that are null or empty are stored as null.
        if (length > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", objArr));
        }
        this.tag = tag;
        this.details = (details == null || details.length() <= 0) ? null : details;
    }
}
