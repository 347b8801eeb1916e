/*
 * Subtype of NoSuchElementException that only passes its message on to the superclass.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchItemException extends NoSuchElementException {
    public NoSuchItemException(String str) {
        super(str);
    }
}
