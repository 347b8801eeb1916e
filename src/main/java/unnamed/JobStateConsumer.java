/*
 * Playback listener event whose type picks what invoke does to the listener it is given. Only type
 * 21 changes anything: the listener is cast to PlaybackMetricsReporter and its playbackState is
 * set to 1. Every other type only calls getClass on the listener, which does no more than throw
 * NullPointerException for a null listener.
 */
package unnamed;

import java.io.IOException;

public final class JobStateConsumer implements ListenerEvent {

    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own case, and any other value
     * falls into default, which acts the same.
     */
    public final int type;

    public JobStateConsumer(int i) {
        this.type = i;
    }

    /**
     * Ignores all five arguments and fixes type to 21, so an event built this way always updates
     * the metrics reporter.
     */
    public JobStateConsumer(EventTimeInfo eventTime, LoadDetails loadDetails, MediaDetails mediaDetails, IOException error, boolean flag) {
        this.type = 21;
    }

    @Override
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if the object passed in is not a PlaybackListener.
        PlaybackListener listener = (PlaybackListener) obj;
        switch (this.type) {
            case 0:
                listener.getClass();
                return;
            case 1:
                listener.getClass();
                return;
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            case 21:
                // Narrower cast: this branch needs a PlaybackMetricsReporter, and any other
                // listener type throws ClassCastException here.
                PlaybackMetricsReporter playbackMetricsReporter = (PlaybackMetricsReporter) listener;
                playbackMetricsReporter.getClass();
                playbackMetricsReporter.playbackState = 1;
                return;
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 27:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
            // Also reached for negative types and for types above 28.
            default:
                listener.getClass();
                return;
        }
    }
}
