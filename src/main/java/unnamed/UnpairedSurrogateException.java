/*
 * IllegalArgumentException for an unpaired surrogate; its message names the index and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(GeneratedUtils.formatIntPair(index, length, "Unpaired surrogate at index ", " of "));
    }
}
