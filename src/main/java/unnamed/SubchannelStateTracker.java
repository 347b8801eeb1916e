/*
 * Tracks one subchannel's connectivity state together with a ready flag. setState stores the new
 * state and adjusts the flag: READY or TRANSIENT_FAILURE sets it, IDLE clears it, and any other
 * state leaves it unchanged. healthStateOf does not read the stored state; it asks the helper's
 * state holder.
 */
package unnamed;

public final class SubchannelStateTracker {
    public final ManagedSubchannel subchannel;
    public final SubchannelHelper helper;
    public ConnectivityState state;
    public boolean ready = false;

    public SubchannelStateTracker(ManagedSubchannel subchannel, ConnectivityState state, SubchannelHelper helper) {
        this.subchannel = subchannel;
        this.state = state;
        this.helper = helper;
    }

    public ConnectivityState getState() {
        return state;
    }

    public ManagedSubchannel getSubchannel() {
        return subchannel;
    }

    public static void setState(SubchannelStateTracker tracker, ConnectivityState state) {
        tracker.state = state;
        if (state == ConnectivityState.READY || state == ConnectivityState.TRANSIENT_FAILURE) {
            tracker.ready = true;
        } else if (state == ConnectivityState.IDLE) {
            tracker.ready = false;
        }
    }

    public static ConnectivityState healthStateOf(SubchannelStateTracker tracker) {
        return tracker.getHealthState();
    }

    private ConnectivityState getHealthState() {
        // Reads the state from the helper's state holder, which may differ from the state stored
        // in this tracker.
        return helper.stateHolder.getState();
    }
}
