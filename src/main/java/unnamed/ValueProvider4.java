/*
 * Extends ValueProvider by redeclaring get, which returns an arbitrary Object.
 */
package unnamed;

public interface ValueProvider4 extends ValueProvider {
     @Override
     Object get();
}
