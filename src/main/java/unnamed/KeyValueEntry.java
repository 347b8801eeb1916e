/*
 * Fixed holder for a tag, display text and an enabled flag, all set once in the constructor.
 */
package unnamed;

public final class KeyValueEntry {
    public final String tag;
    public final String text;
    public final boolean enabled;

    public KeyValueEntry(String tag, String text, boolean enabled) {
        this.tag = tag;
        this.text = text;
        this.enabled = enabled;
    }
}
