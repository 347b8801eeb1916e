/*
 * Empty interface extending KMappedCollection; it adds no members.
 */
package unnamed;

public interface ExtendedMarker extends KMappedCollection {
}
