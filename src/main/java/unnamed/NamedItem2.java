/*
 * Narrows the inherited getName so that it returns a String.
 */
package unnamed;

public interface NamedItem2 extends ListPairHandler {
    @Override
    String getName();
}
