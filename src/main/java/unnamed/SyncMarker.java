/*
 * Empty final implementation of Marker with no members or behavior.
 */
package unnamed;

public final class SyncMarker implements Marker {}
