/*
 * Splits text lazily into lines at \n, \r or \r\n, returning each line without its separator.
 * hasNext scans from position for the next separator, caches the line end and separator length,
 * and marks a line as ready. next returns the cached slice and moves position past the separator.
 * The last line has no separator and is stored with length -1, so the following hasNext ends the
 * iteration.
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, KMappedCollection {
    public int state;
    public int position;
    public int lineEnd;
    public int separatorLength;
    public final CharSequence text;

    public LineSplitIterator(CharSequence charSequence) {
        // Dereferencing the argument rejects a null sequence at construction.
        charSequence.getClass();
        this.text = charSequence;
    }

    // state: 0 = next line not yet located, 1 = line ready, 2 = exhausted
    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int separatorLength = this.separatorLength;
        // The default of 2 survives only when a \r is directly followed by \n.
        int separator = 2;
        if (separatorLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int end = text.length();
        int index = this.position;
        int length = text.length();
        while (true) {
            if (index >= length) {
                // No separator left: the last line runs to the end and ends the iteration
                separator = -1;
                break;
            }
            char charAt = text.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // A lone \n, a lone \r, or a \r at the very end counts as a one-character separator.
            if (charAt != '\r' || (next = index + 1) >= text.length() || text.charAt(next) != '\n') {
                separator = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.separatorLength = separator;
        this.lineEnd = end;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int i = this.lineEnd;
            int i2 = this.position;
            // For example, "a\r\nb" gives "a" with position set to 3, then "b"; a trailing
            // separator, as in "a\n", yields a final empty line.
            this.position = this.separatorLength + i;
            return this.text.subSequence(i2, i).toString();
        }
        FeatureInitializer.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
