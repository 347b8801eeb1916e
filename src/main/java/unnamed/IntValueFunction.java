/*
 * Single-method interface that turns any object into an int.
 */
package unnamed;

public interface IntValueFunction {
    int applyAsInt(Object obj);
}
