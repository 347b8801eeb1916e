/*
 * Presents a replaceable char array as a CharSequence and caches its String form until setChars
 * swaps the array.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cached;

    @Override
    public final char charAt(int index) {
        return chars[index];
    }

    @Override
    public final int length() {
        return chars.length;
    }

    /**
     * Clearing cached makes the next toString build from the new array.
     */
    public void setChars(char[] chars2) {
        chars = chars2;
        cached = null;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // Builds a new String on each call and does not use the cache.
        return new String(chars, startIndex, endIndex - startIndex);
    }

    @Override
    public final String toString() {
        if (cached == null) {
            cached = new String(chars);
        }
        return cached;
    }
}
