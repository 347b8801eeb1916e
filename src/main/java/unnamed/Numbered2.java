/*
 * An interface for anything that reports an integer number.
 */
package unnamed;

public interface Numbered2 {
    int getNumber();
}
