/*
 * Cursor over a fixed string whose position advances by code points or by explicit lengths, with
 * helpers to peek at, test and slice the text around it. position is public and unchecked:
 * isCharAt, peekCodePoint and nextCodePoint throw StringIndexOutOfBoundsException at or past the
 * end, so callers check hasRemaining first. mode affects only toString.
 */
package unnamed;

public final class StringCursor {
    public final int mode;
    public int position;
    public final String text;

    public StringCursor(int position, String text) {
        this.mode = 0;
        this.position = position;
        this.text = text;
    }

    public StringCursor(String text) {
        this.mode = 1;
        this.position = 0;
        this.text = text;
    }

    /**
     * Returns the text from start up to, but not including, the current position; for example,
     * after reading "abc" from position 0, substringFrom(0) returns "abc".
     */
    public String substringFrom(int start) {
        String text = this.text;
        int end = this.position;
        text = text.substring(start, end);
        return text;
    }

    public boolean isCharAt(char token) {
        char current = this.text.charAt(this.position);
        return current == token;
    }

    public boolean remainingStartsWith(String keyword) {
        String rest = this.remaining();
        return rest.startsWith(keyword);
    }

    public boolean hasRemaining() {
        int current = this.position;
        int length = this.text.length();
        return current < length;
    }

    public int peekCodePoint() {
        int current = this.position;
        return this.text.codePointAt(current);
    }

    /**
     * Moves by one or two chars: a supplementary character stored as a surrogate pair advances
     * position by 2.
     */
    public int nextCodePoint() {
        int codePoint = this.text.codePointAt(this.position);
        int current = this.position;
        int count = Character.charCount(codePoint);
        this.position = count + current;
        return codePoint;
    }

    public String remaining() {
        int current = this.position;
        String rest = this.text.substring(current);
        return rest;
    }

    /**
     * Has no bounds check; moving past the end makes remaining and the character reads throw.
     */
    public void advance(int length) {
        int next = this.position + length;
        this.position = next;
    }

    @Override
    public String toString() {
        // Mode 1, set by the text-only constructor, prints the unread rest; mode 0 falls back to
        // Object's default.
        switch (this.mode) {
            case 1:
                return this.remaining();
            default:
                return super.toString();
        }
    }
}
