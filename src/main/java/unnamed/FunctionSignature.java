/*
 * A function marker that also reports how many parameters it takes.
 */
package unnamed;

public interface FunctionSignature extends FunctionMarker {
    int getArity();
}
