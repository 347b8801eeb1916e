/*
 * A single Runnable class holds one target object and one int argument and, when run, performs one
 * of several actions chosen by the type field. Each case casts the target to the class that action
 * expects, so the type and target given to the constructor must agree or run() throws
 * ClassCastException. Types 0 to 6 each have a case; any other value falls to the default, which
 * treats the target as a SideSheetBehavior. What the argument means differs from one action to the
 * next.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.local.LocalStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int argument;

    /**
     * The type must match the target's class for its case in run(): for example, type 1 expects an
     * IntCallback and type 6 a FontRetrievalCallback.
     */
    public UiRunnable(Object target, int argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Always builds the playback task (type 3); the flag is not used.
    public UiRunnable(PlaybackRunner target, int argument, boolean flag) {
        this.type = 3;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.type;
        boolean onQueueLooper = false;
        switch (kind) {
            case 0:
                VideoRendererState vps = (VideoRendererState) this.target;
                int i = this.argument;
                PlaybackController controller = vps.controller;
                String tag = ChannelMasks.TAG;
                CommandQueue queue = controller.player.commandQueue;
                IndexUpdate update = new IndexUpdate(i);
                // Case 0 must run on the looper of the command queue's handler; on any other
                // thread checkState fails before anything is posted.
                Looper looper = Looper.myLooper();
                Looper looper2 = queue.handler.getLooper();
                if (looper == looper2) {
                    onQueueLooper = true;
                }
                Preconditions.checkState(onQueueLooper);
                // The pending counter is raised before the update task is posted, and the new
                // index is then applied directly with apply(i).
                queue.pendingCount++;
                queue.post(new TaskRunnable5(20, queue, update));
                Integer currentValue = (Integer) queue.currentValue;
                queue.apply(i);
                return;
            case 1:
                ((IntCallback) this.target).onResult(this.argument);
                return;
            case 2:
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.target;
                int i2 = this.argument;
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    CameraSessionImpl session = (CameraSessionImpl) it.next();
                    // Only argument 5 does anything. Each session is checked under its own lock,
                    // and only active sessions that still hold a surface list get those surfaces
                    // closed; any other argument walks the set with no effect.
                    if (i2 == 5) {
                        synchronized (session.lock) {
                            if (session.isActive() && session.surfaces != null) {
                                session.log("Close DeferrableSurfaces for CameraDevice error.");
                                ArrayList surfaces = session.surfaces;
                                int size = surfaces.size();
                                for (int j = 0; j < size; j++) {
                                    ((DeferrableSurfaceTask) surfaces.get(j)).close();
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                PlaybackRunner playbackRunner = (PlaybackRunner) this.target;
                int i3 = this.argument;
                AnalyticsSink sink = playbackRunner.analytics;
                // An argument outside the renderers array throws ArrayIndexOutOfBoundsException
                // here, before event 1033 is sent. The sink must also be an AnalyticsDispatcher,
                // or the cast below fails.
                playbackRunner.renderers[i3].getTrackType();
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) sink;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1033, new JobStateConsumer(6));
                return;
            case 4:
                LocalStore.b((LocalStore) this.target, this.argument);
                return;
            case 5:
                RestorePurchaseCallback restorePurchaseCallback = (RestorePurchaseCallback) this.target;
                int i4 = this.argument;
                WaterUtils instance = WaterUtils.instance;
                // The argument is resolved against the callback's activity, and the resulting
                // string is shown as a toast.
                String string = ContextStrings.getString(restorePurchaseCallback.activity, i4);
                WaterUtils.showToast(string);
                return;
            case 6:
                ((FontRetrievalCallback) this.target).onFontRetrievalFailed(this.argument);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i5 = this.argument;
                View view = (View) sideSheetBehavior.r.get();
                // If r.get() yields no view, nothing happens; otherwise that view and the argument
                // are passed to w with false.
                if (view != null) {
                    sideSheetBehavior.w(view, i5, false);
                    return;
                }
                return;
        }
    }
}
