/*
 * Declares a reset, a getter for the current state as an int array, and a callback that takes a
 * new state array and returns a boolean.
 */
package unnamed;

public interface Stateful {
    void reset();

    int[] getState();

    boolean onStateChange(int[] iArr);
}
