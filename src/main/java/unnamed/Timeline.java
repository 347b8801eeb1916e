/*
 * Abstract base for a list of windows and periods that subclasses supply through the count and
 * getter methods, with navigation built on top of them. getNextWindowIndex and
 * getPreviousWindowIndex step through windows under repeat modes 0, 1 and 2. getNextPeriodIndex
 * moves to the following period or into the next window, and getPeriodPositionUs turns a window
 * position into a period uid and a clamped offset. equals and hashCode cover window and period
 * contents and the window order. The getters fill window and period objects supplied by the
 * caller, so callers can reuse them.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final bna EMPTY = new bna();

    static {
        s2b.y(0);
        s2b.y(1);
        s2b.y(2);
    }

    /**
     * This base version does not use shuffleModeEnabled: a non-empty timeline starts at window 0
     * and an empty one returns -1.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public abstract int getIndexOfPeriod(Object uid);

    /**
     * For 3 windows this returns 2, and for none it returns -1.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    /**
     * Reads the period's window index from field c. If periodIndex equals that window's m field,
     * it returns field l of the next window found under repeatMode, or -1 when there is none.
     * Otherwise the answer is periodIndex + 1. Example: at the last window under repeat mode 0,
     * getNextWindowIndex gives -1, so this returns -1.
     */
    public final int getNextPeriodIndex(int periodIndex, cna period, dna window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period, false).c;
        if (getWindow(windowIndex, window, 0L).m == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window, 0L).l;
        }
        return periodIndex + 1;
    }

    /**
     * repeatMode 0 stops at the last window, 1 repeats the same window, 2 wraps around to the first.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode == 2) {
                    if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
                        return getFirstWindowIndex(shuffleModeEnabled);
                    }
                    return windowIndex + 1;
                }
                // Any other repeatMode calls hz8.m(), and 0 is returned if that call returns
                // normally.
                hz8.m();
                return 0;
            }
            return windowIndex;
        }
        // Example for mode 0 with 3 windows: 0 gives 1, 1 gives 2, and 2 gives -1. Mode 2 would
        // instead give 0 for 2.
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return -1;
        }
        return windowIndex + 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Timeline) {
                Timeline otherTimeline = (Timeline) other;
                if (otherTimeline.getWindowCount() == getWindowCount() && otherTimeline.getPeriodCount() == getPeriodCount()) {
                    dna window = new dna();
                    cna period = new cna();
                    dna otherWindow = new dna();
                    cna otherPeriod = new cna();
                    for (int i = 0; i < getWindowCount(); i++) {
                        if (!getWindow(i, window, 0L).equals(otherTimeline.getWindow(i, otherWindow, 0L))) {
                            return false;
                        }
                    }
                    for (int i = 0; i < getPeriodCount(); i++) {
                        if (!getPeriod(i, period, true).equals(otherTimeline.getPeriod(i, otherPeriod, true))) {
                            return false;
                        }
                    }
                    int windowIndex = getFirstWindowIndex(true);
                    if (windowIndex != otherTimeline.getFirstWindowIndex(true)) {
                        return false;
                    }
                    int lastWindowIndex = getLastWindowIndex(true);
                    if (lastWindowIndex != otherTimeline.getLastWindowIndex(true)) {
                        return false;
                    }
                    int nextWindowIndex;
                    // Walks from the first window until it reaches the last, so the -1 that repeat
                    // mode 0 returns after the last window is never compared.
                    for (; windowIndex != lastWindowIndex; windowIndex = nextWindowIndex) {
                        nextWindowIndex = getNextWindowIndex(windowIndex, 0, true);
                        if (nextWindowIndex != otherTimeline.getNextWindowIndex(windowIndex, 0, true)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public abstract cna getPeriod(int periodIndex, cna period, boolean setIds);

    public cna getPeriodByUid(Object uid, cna period) {
        // Resolves the uid to an index first, then fills period with ids set.
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public abstract int getPeriodCount();

    public abstract int getWindowCount();

    public final Pair getPeriodPositionUs(dna window, cna period, int windowIndex, long windowPositionUs) {
        Pair pair = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        // getClass() throws NullPointerException when the five-argument overload returns null, for
        // example when neither the given nor the default position is set, so this overload never
        // returns null.
        pair.getClass();
        return pair;
    }

    @Override
    public int hashCode() {
        dna window = new dna();
        cna period = new cna();
        // The seed 217 is 7 * 31. The hash folds window hashes, then the period count, period
        // hashes and the window order, in that order. Example: an empty timeline gives windowHash
        // 217, then result 217 * 31 = 6727, and no loop runs, so the hash is 6727.
        int windowHash = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowHash = windowHash * 31 + getWindow(i, window, 0L).hashCode();
        }
        int result = getPeriodCount() + windowHash * 31;
        for (int i = 0; i < getPeriodCount(); i++) {
            result = result * 31 + getPeriod(i, period, true).hashCode();
        }
        // Stops when repeat mode 0 returns -1 after the last window.
        for (int windowIndex = getFirstWindowIndex(true); windowIndex != -1; windowIndex = getNextWindowIndex(windowIndex, 0, true)) {
            result = result * 31 + windowIndex;
        }
        return result;
    }

    public final Pair getPeriodPositionUs(dna window, cna period, int windowIndex, long windowPositionUs, long positionProjectionUs) {
        r63.q(windowIndex, getWindowCount());
        getWindow(windowIndex, window, positionProjectionUs);
        // -9223372036854775807L marks an unset time
        if (windowPositionUs == -9223372036854775807L) {
            // When no position is given, the window's default position is used. If that is also
            // unset, no period position exists and null is returned.
            windowPositionUs = window.getDefaultPositionUs();
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.l;
        getPeriod(periodIndex, period, false);
        int nextPeriodIndex;
        // Starting at the window's l period, it advances while below the window's m and the
        // current period's e differs from the target. It stops before any period whose e exceeds
        // windowPositionUs, leaving the last period whose e does not exceed the position.
        for (; periodIndex < window.m && period.e != windowPositionUs; periodIndex = nextPeriodIndex) {
            nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).e > windowPositionUs) {
                break;
            }
        }
        // Fetching again with ids set fills period.b so the returned pair carries a uid.
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.e;
        long durationUs = period.d;
        // The offset is clamped to the range 0 to d - 1 when d is set, and only floored at 0
        // otherwise. Example: position 5000 with e 3000 and d 1500 gives 2000, which is clamped to
        // 1499.
        long clampedPositionUs = Math.max(0L, durationUs != -9223372036854775807L ? Math.min(periodPositionUs, durationUs - 1L) : periodPositionUs);
        Object uid = period.b;
        uid.getClass();
        return Pair.create(uid, clampedPositionUs);
    }

    /**
     * Mirror of getNextWindowIndex: repeat mode 0 returns -1 at the first window, mode 1 stays
     * put, and mode 2 wraps from the first window to the last.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode == 2) {
                    if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
                        return getLastWindowIndex(shuffleModeEnabled);
                    }
                    return windowIndex - 1;
                }
                hz8.m();
                return 0;
            }
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return -1;
        }
        return windowIndex - 1;
    }

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract dna getWindow(int windowIndex, dna window, long positionProjectionUs);

    public final void getWindow(int windowIndex, dna window) {
        getWindow(windowIndex, window, 0L);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
