/*
 * Declares a single conversion from the implementing value to an Instant2.
 */
package unnamed;

public interface InstantConvertible {
   Instant2 toInstant();
}
