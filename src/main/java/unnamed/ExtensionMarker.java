/*
 * Marker interface that adds no members to ExtendedBase.
 */
package unnamed;

public interface ExtensionMarker extends ExtendedBase {
}
