/*
 * Shares one prepared media source among several callers, tracks which of them have it enabled,
 * and calls subclass hooks when preparation, enabling, disabling and release take effect. The
 * first prepareSource binds the source to the calling thread's Looper and starts
 * prepareSourceInternal. refreshSourceInfo stores each timeline and pushes it to every caller, and
 * callers arriving after that get the stored timeline at once. releaseSource resets the shared
 * state when the last caller leaves.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractMediaSource implements PlayableSource {
    public SourceTimeline timeline;
    public Looper looper;
    public PlayerHandle playerId;
    /**
     * Callers that prepared and have not yet released, in call order.
     */
    public final ArrayList mediaSourceCallers = new ArrayList(1);
    public final HashSet enabledSources = new HashSet(1);
    public final ListenerDispatcher drmEventListeners = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final ListenerDispatcher mediaEventListeners = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);

    /**
     * onSourceDisabled runs only when this removal empties a set that held callers; removing a
     * caller that is not in the set changes nothing.
     */
    public final void disableSource(SourceCaller caller) {
        HashSet hashSet = this.enabledSources;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        if (!isEmpty && hashSet.isEmpty()) {
            onSourceDisabled();
        }
    }

    public void onSourceDisabled() {
    }

    @Override
    public abstract MediaEntry getMediaItem();

    public final PlayerHandle getPlayerId() {
        PlayerHandle playerHandle = this.playerId;
        // getClass() acts as a null check: it throws if no handle is set, as before preparation or
        // after the last release.
        playerHandle.getClass();
        return playerHandle;
    }

    public final void enableSource(SourceCaller caller) {
        // Same null check on the looper, so enabling requires a prepared source.
        this.looper.getClass();
        HashSet hashSet = this.enabledSources;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        if (isEmpty) {
            onSourceEnabled();
        }
    }

    public void onSourceEnabled() {
    }

    public final void prepareSource( SourceCaller caller, TransferObserver transferObserver, PlayerHandle playerId ) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        boolean sameLooper = true;
        // A null looper means the source is not yet prepared, so any thread may call; otherwise
        // the caller must be on the bound looper's thread.
        if (looper != myLooper && looper != null) {
            sameLooper = false;
        }
        Checks.checkState(sameLooper);
        this.playerId = playerId;
        SourceTimeline timeline = this.timeline;
        ArrayList arrayList = this.mediaSourceCallers;
        arrayList.add(caller);
        // The first caller is added to the enabled set directly, so onSourceEnabled does not run
        // for it.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledSources.add(caller);
            prepareSourceInternal(transferObserver);
            return;
        }
        // A later caller that arrives before any timeline gets one when refreshSourceInfo runs.
        if (timeline != null) {
            enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    public abstract void prepareSourceInternal( TransferObserver transferObserver );

    public final void refreshSourceInfo( SourceTimeline timeline ) {
        this.timeline = timeline;
        ArrayList arrayList = this.mediaSourceCallers;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SourceCaller caller = (SourceCaller) it.next();
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void releaseSource( SourceCaller caller ) {
        ArrayList arrayList = this.mediaSourceCallers;
        arrayList.remove( caller );
        // Clearing the looper lets the next prepareSource bind anew and prepare again.
        if ( arrayList.isEmpty() ) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledSources.clear();
            releaseSourceInternal();
            return;
        }
        disableSource( caller );
    }

    public abstract void releaseSourceInternal();

    public final void removeEventListener(SourceEventListener listener) {
        Iterator<SourceListenerEntry> it = this.mediaEventListeners.listeners.iterator();
        while (it.hasNext()) {
            SourceListenerEntry next = it.next();
            // Matches by identity, and every entry for this listener is removed.
            if (next.listener == listener) {
                this.mediaEventListeners.listeners.remove(next);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        Iterator<DrmListenerEntry> it = this.drmEventListeners.listeners.iterator();
        while ( it.hasNext() ) {
            DrmListenerEntry entry = it.next();
            if ( entry.listener == listener ) {
                this.drmEventListeners.listeners.remove(entry);
            }
        }
    }

    public final void setPlayerId( PlayerHandle playerId ) {
        this.playerId = playerId;
    }
}
