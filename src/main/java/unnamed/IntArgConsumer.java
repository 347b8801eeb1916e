/*
 * A ValueCallback carrying one int whose use is chosen by kind. Kind 0 records it on a
 * PlaybackMetricsReporter, kind 1 passes it to onStateChanged, and any other kind passes it to
 * onModeChanged of a PlayerEventListener.
 */
package unnamed;

public final class IntArgConsumer implements ValueCallback {
    public final int kind;
    public final int intArg;

    public IntArgConsumer(int value, int kind) {
        this.kind = kind;
        this.intArg = value;
    }

    /**
     * Builds a kind 0 callback carrying transitionId.
     */
    public IntArgConsumer(PlaybackSession outer, int transitionId, PlaybackPositionInfo endPosition, PlaybackPositionInfo position) {
        this.kind = 0;
        this.intArg = transitionId;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackListener listener = (PlaybackListener) obj;
                int value = this.intArg;
                listener.getClass();
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) listener;
                // Only value 1 sets isPlaying, and no value clears it, while unusedCounter takes
                // every value.
                if (value == 1) {
                    reporter.isPlaying = true;
                }
                reporter.unusedCounter = value;
                return;
            case 1:
                PlayerEventListener ctx = (PlayerEventListener) obj;
                int intArg = this.intArg;
                ctx.onStateChanged(intArg);
                return;
            default:
                PlayerEventListener download = (PlayerEventListener) obj;
                int mode = this.intArg;
                download.onModeChanged(mode);
                return;
        }
    }
}
