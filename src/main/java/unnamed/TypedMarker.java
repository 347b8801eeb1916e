/*
 * Adds no members to MarkerBase; implementing it only marks a type.
 */
package unnamed;

public interface TypedMarker extends MarkerBase {
}
