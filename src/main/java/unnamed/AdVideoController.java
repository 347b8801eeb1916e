/*
 * Wraps a remote video controller that may not be attached yet, and keeps the lifecycle callbacks
 * the app sets. Both fields are guarded by one lock. Callbacks set before attachRemote are stored
 * and forwarded once a remote controller arrives. Any RemoteException from the remote side is
 * logged, not thrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AdVideoController {
    /**
     * Guards both mutable fields; every method below reads or writes them only while holding it.
     */
    public final Object lock = new Object();
    public RemoteVideoController remoteController;
    public VideoLifecycleCallbacks lifecycleCallbacks;

    /**
     * Replays callbacks stored before attachment so the new remote controller receives them. Java
     * locks are reentrant, so calling setVideoLifecycleCallbacks while holding the lock is
     * allowed.
     */
    public final void attachRemote(RemoteVideoController remoteVideoController) {
        synchronized (this.lock) {
            this.remoteController = remoteVideoController;
            VideoLifecycleCallbacks videoLifecycleCallbacks = this.lifecycleCallbacks;
            if (videoLifecycleCallbacks != null) {
                setVideoLifecycleCallbacks(videoLifecycleCallbacks);
            }
        }
    }

    public int getPlaybackState() {
        synchronized (this.lock) {
            RemoteVideoController remoteVideoController = this.remoteController;
            if (remoteVideoController != null) {
                try {
                    return remoteVideoController.zzi();
                } catch (RemoteException e) {
                    AdsLogger.error("Unable to call getPlaybackState on video controller.", e);
                }
            }
            // Returns 0 when no remote controller is attached or when the remote call fails.
            return 0;
        }
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        VideoLifecycleCallbacks videoLifecycleCallbacks;
        synchronized (this.lock) {
            videoLifecycleCallbacks = this.lifecycleCallbacks;
        }
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        synchronized (this.lock) {
            this.lifecycleCallbacks = videoLifecycleCallbacks;
            if (this.remoteController != null) {
                try {
                    // A null argument is passed through as null; otherwise the callbacks are
                    // wrapped in a VideoLifecycleStub. The stored field is already updated, so a
                    // later attachRemote sends it again even if this call fails.
                    this.remoteController.zzl(videoLifecycleCallbacks == null ? null : new VideoLifecycleStub(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    AdsLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }
}
