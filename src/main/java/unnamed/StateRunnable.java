/*
 * A Runnable with two modes acting on the ScheduledTaskBase held in owner.payload. Mode 0 marks it
 * delivered and passes the three parts of its pending triple to listener.onLoaded. Any other mode
 * calls onReset only if nothing was delivered yet, so a reset that runs after a load does nothing.
 */
package unnamed;

public final class StateRunnable implements Runnable {
    public final int mode;
    public final ChartListenerHolder owner;

    public StateRunnable(ChartListenerHolder chartListenerHolder, int i) {
        this.mode = i;
        this.owner = chartListenerHolder;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ChartListenerHolder chartListenerHolder = this.owner;
        switch (i) {
            case 0:
                ((ScheduledTaskBase) chartListenerHolder.payload).delivered = true;
                TrackEventListener trackEventListener = ((ScheduledTaskBase) chartListenerHolder.payload).listener;
                ValueTriple valueTriple = ((ScheduledTaskBase) chartListenerHolder.payload).pending;
                trackEventListener.onLoaded((EventType) valueTriple.first, (LoadSource) valueTriple.second, (LoadRequest) valueTriple.third);
                break;
            default:
                // The payload must be a ScheduledTaskBase in both modes, or the cast throws
                // ClassCastException.
                if (!((ScheduledTaskBase) chartListenerHolder.payload).delivered) {
                    ((ScheduledTaskBase) chartListenerHolder.payload).listener.onReset();
                }
                break;
        }
    }
}
