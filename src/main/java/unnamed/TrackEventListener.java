/*
 * Callback interface for track changes, load events, resets and metadata, one method each.
 */
package unnamed;

public interface TrackEventListener {
    void onTrackChanged(StreamSource rate);
    void onLoaded(EventType event, DataSpec mediaDataSpec, RequestBuilder mediaItemIndex);
    void onReset();
    void onMetadata(RequestBuilder metadata);
}
