/*
 * Listener that re-posts media load events from one child source onto the handler of its owning
 * source list. Each callback first maps the child's window index and media period into the
 * parent's numbering through resolveMediaPeriod. When the period is no longer active, the event is
 * dropped. Otherwise a task carrying the mapped pair and the event data is posted to
 * handler.eventHandler, so delivery happens on that handler's looper thread.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventForwarder implements SourceEventListener, DrmEventListener {
    public final SourceHolder mediaPeriodInfo;
    public final SourceList handler;

    public MediaSourceEventForwarder(SourceList sourceList, SourceHolder sourceHolder) {
        this.handler = sourceList;
        this.mediaPeriodInfo = sourceHolder;
    }

    /**
     * Returns the pair (windowIndex + firstWindowIndex, rewritten period id), or null when the id
     * matches no active period; a null id gives a null second element. Example: window 2 with
     * firstWindowIndex 5 maps to window 7.
     */
    public final Pair<Integer, MediaPeriodIdentity> resolveMediaPeriod(int windowIndex, MediaPeriodIdentity mediaPeriodId) {
        SourceHolder info = this.mediaPeriodInfo;
        MediaPeriodIdentity obj = null;
        if (mediaPeriodId != null) {
            int i = 0;
            while (true) {
                if (i >= info.activePeriodIds.size()) {
                    mediaPeriodId = null;
                    break;
                } else if (((MediaPeriodIdentity) info.activePeriodIds.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object obj2 = info.uid;
                    Object obj3 = mediaPeriodId.periodUid;
                    int i2 = MediaUtil.sdkInt;
                    // The period uid is replaced by a pair of the holder's uid and the child's
                    // uid.
                    obj = mediaPeriodId.withPeriodUid(Pair.create(obj2, obj3));
                    break;
                } else {
                    i++;
                }
            }
            // No active period matched, and each caller drops the event on this null.
            if (obj == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + info.firstWindowIndex), obj);
    }

    @Override
    public final void onLoadError(int i, MediaPeriodIdentity mediaPeriodId, LoadInfo loadInfo, SampleHolder mediaLoadData, IOException error, boolean canceled) {
        Pair pair = resolveMediaPeriod(i, mediaPeriodId);
        if (pair != null) {
            this.handler.eventHandler.post(new DeliveryTask(this, pair, loadInfo, mediaLoadData, error, canceled));
        }
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodIdentity mediaPeriodId, LoadInfo loadInfo, SampleHolder mediaLoadData, int extra) {
        Pair pair = resolveMediaPeriod(i, mediaPeriodId);
        if (pair != null) {
            this.handler.eventHandler.post(new LoadEventTask(this, pair, loadInfo, mediaLoadData, extra));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodIdentity mediaPeriodId, SampleHolder mediaLoadData) {
        Pair pair = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.handler.eventHandler.post(new IndexedTask(this, pair, mediaLoadData, 19));
        }
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodIdentity mediaPeriodId, LoadInfo loadInfo, SampleHolder mediaLoadData) {
        Pair pair = resolveMediaPeriod(i, mediaPeriodId);
        if (pair != null) {
            // Started and canceled events share LoadNotifyTask and differ only in its last
            // argument: 0 here and 1 for canceled.
            this.handler.eventHandler.post(new LoadNotifyTask(this, pair, loadInfo, mediaLoadData, 0));
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodIdentity mediaPeriodId, LoadInfo loadInfo, SampleHolder mediaLoadData) {
        Pair pair = resolveMediaPeriod(i, mediaPeriodId);
        if (pair != null) {
            this.handler.eventHandler.post(new LoadNotifyTask(this, pair, loadInfo, mediaLoadData, 1));
        }
    }
}
