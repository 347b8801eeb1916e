/*
 * Marker type that only extends ConnectionFailedListener and adds no members.
 */
package unnamed;

public interface ProviderInterface extends ConnectionFailedListener {}
