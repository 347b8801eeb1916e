/*
 * A message with a fixed target, timeline, media item index and looper. d sets its type, c sets
 * its payload, and b sends it. Each of these first passes !h to r63.x, and b then sets h, so it
 * can run only once. b posts this object through b.v.c with code 14 while the tk3's flag X is
 * false and the thread of its x is alive. Otherwise it logs and calls a(false).
 */
package unnamed;

import android.os.Looper;

public final class wv7 {
    public int d;
    public Object e;
    public boolean h;
    public final tk3 b;
    public final vv7 a;
    public final ena c;
    public final Looper f;
    public final int g;

    public wv7(tk3 b, vv7 a, ena c, int g, Looper f) {
        this.b = b;
        this.a = a;
        this.c = c;
        this.f = f;
        this.g = g;
    }

    /**
     * The argument is ignored; the call wakes every thread waiting on this object's monitor.
     */
    public final synchronized void a(boolean z) {
        notifyAll();
    }

    public final void b() {
        r63.x(!h);
        h = true;
        tk3 b = this.b;
        if (!b.X && b.x.getThread().isAlive()) {
            b.v.c(14, this).b();
            return;
        }
        v16.f("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        a(false);
    }

    public final void c(Object e) {
        r63.x(!h);
        this.e = e;
    }

    public final void d(int d) {
        r63.x(!h);
        this.d = d;
    }

    public boolean getDeleteAfterDelivery() {
        return true;
    }

    public Looper getLooper() {
        return f;
    }

    public int getMediaItemIndex() {
        return g;
    }

    public Object getPayload() {
        return e;
    }

    // No position set.
    public long getPositionMs() {
        // The value equals Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }

    public vv7 getTarget() {
        return a;
    }

    public ena getTimeline() {
        return c;
    }

    public int getType() {
        return d;
    }
}
