/*
 * Holds one label line as an immutable pair: the text as read and its normalized form, both set
 * once in the constructor and exposed by getters.
 */
package unnamed;

/**
 * One recognised label line as the nutrition label parser reads it: the original text and its
 * normalized form (accents stripped, lower case, common misreadings repaired).
 */
public final class TextLine {
    public final String original;
    public final String normalized;

    public TextLine(String original, String normalized) {
        this.original = original;
        this.normalized = normalized;
    }

    public final String getOriginal() {
        return original;
    }

    public final String getNormalized() {
        return normalized;
    }
}
