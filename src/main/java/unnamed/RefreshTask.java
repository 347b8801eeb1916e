/*
 * A state callback in two kinds: kind 0 gives a new BackgroundTask to the camera executor on every
 * state change, and kind 1 ignores changes.
 */
package unnamed;

public final class RefreshTask extends IntStateCallback {

    public final int kind;

    public RefreshTask(CallbackOwner manager) {
        this.kind = 0;
    }

    public RefreshTask() {
        this.kind = 1;
    }

    @Override
    public void onStateChanged(int state) {
        if (this.kind == 0) {
            CameraExecutors.getInstance().execute(new BackgroundTask(this));
        }
    }
}
