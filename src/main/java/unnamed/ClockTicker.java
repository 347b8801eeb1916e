/*
 * Keeps a WMDigitalClock's text current by formatting the time and posting itself on the clock's
 * handler once per second, until the clock's detached flag is set.
 */
package unnamed;

import android.os.SystemClock;

import com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.WMDigitalClock;

/**
 * The clock's tick: shows the current time in the clock's format, then posts itself again at the
 * next whole second, until the clock is detached.
 */
public final class ClockTicker implements Runnable {
    public final WMDigitalClock clock;
    public final int kind;

    public ClockTicker(WMDigitalClock clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.clock.detached) {
            return;
        }
        this.clock.mCalendar.setTimeInMillis(System.currentTimeMillis());
        this.clock.setText(this.clock.dateFormat.format(this.clock.mCalendar.getTime()));
        this.clock.invalidate();
        long now = SystemClock.uptimeMillis();
        // Subtracting now % 1000 lines the next run up with a whole uptime second: at 12345 ms it
        // is posted for 13000.
        this.clock.handler.postAtTime(this, now + (1000 - now % 1000));
    }
}
