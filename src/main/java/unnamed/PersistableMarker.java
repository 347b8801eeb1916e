/*
 * Marker interface with no members; implementers become Java-serializable through Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface PersistableMarker extends Serializable {}
