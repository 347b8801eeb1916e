/*
 * Declares an empty abstract subclass of TrackAdapterBase that adds no members.
 */
package unnamed;

public abstract class AbstractTrackAdapter extends TrackAdapterBase {}
