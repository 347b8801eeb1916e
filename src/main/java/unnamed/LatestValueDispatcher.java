/*
 * Pushes the current value of a shared atomic reference to a subscriber on an executor, skipping
 * stale versions and repeated equal values. dispatch records a newer version and schedules at most
 * one run at a time. run delivers error wrappers to onError and other values to onValue, then
 * loops while newer versions keep arriving. scheduled and lastVersion are guarded by the instance
 * lock, and only run touches lastValue.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {
    public final Executor executor;
    /**
     * Starts at a private sentinel, so the first value, even null, counts as different and is
     * delivered.
     */
    public Object lastValue = UNSET;
    public boolean scheduled = false;
    public int lastVersion = -1;
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final AtomicReference source;
    public final ValueSubscriber subscriber;
    public static final Object UNSET = new Object();

    public LatestValueDispatcher(AtomicReference atomicReference, Executor executor, ValueSubscriber valueSubscriber) {
        this.source = atomicReference;
        this.executor = executor;
        this.subscriber = valueSubscriber;
    }

    public final void dispatch(int observerCount) {
        synchronized (this) {
            // Versions must rise: a count at or below the last one seen, or an inactive
            // dispatcher, is ignored. For example, after 5, a dispatch of 5 or 3 does nothing.
            if (!this.active.get() || observerCount <= this.lastVersion) {
                return;
            }
            this.lastVersion = observerCount;
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        int version;
        synchronized (this) {
            if (!this.active.get()) {
                this.scheduled = false;
                return;
            }
            obj = this.source.get();
            version = this.lastVersion;
        }
        // Delivers only the latest value; versions that arrive meanwhile are coalesced.
        while (true) {
            if (!Objects.equals(this.lastValue, obj)) {
                this.lastValue = obj;
                if (obj instanceof ErrorWrapper) {
                    this.subscriber.onError(((ErrorWrapper) obj).getError());
                } else {
                    this.subscriber.onValue(obj);
                }
            }
            synchronized (this) {
                if (version == this.lastVersion || !this.active.get()) {
                    this.scheduled = false;
                    return;
                }
                obj = this.source.get();
                version = this.lastVersion;
            }
        }
    }
}
