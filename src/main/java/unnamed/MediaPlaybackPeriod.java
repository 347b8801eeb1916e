/*
 * Declares the operations of a media playback period on top of SequenceableLoader: preparing with
 * a callback, selecting tracks, seeking, discarding buffered data and reporting positions. It
 * gives no behavior of its own.
 */
package unnamed;

public interface MediaPlaybackPeriod extends SequenceableLoader {
    void checkPrepareError();

    long consumeDiscontinuity();

    void discardBufferUntil(long position);

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    void prepare(PreparationCallback callback, long positionUs);

    long selectTracks(SelectedTrack[] trackSelections, boolean[] mayRetainStreamFlags, TrackStream[] streams, boolean[] streamResetFlags, long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    long seekToUs(long positionUs);
}
