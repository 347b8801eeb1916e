/*
 * Lets threads block until a one-shot flag is opened, either for as long as it takes or up to a
 * timeout measured on the elapsed-realtime clock. Every method synchronizes on the instance. open
 * sets the flag and wakes all waiters, and nothing here resets the flag.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable {
    public final Constants2 clock;
    public boolean opened;

    public ConditionVariable(Constants2 clock) {
        this.clock = clock;
    }

    /**
     * Keeps waiting through interrupts until the flag is set, then restores the thread's interrupt
     * status so the interrupt is not lost.
     */
    public final synchronized void blockUntilOpen() {
        boolean interrupted = false;
        while (!this.opened) {
            try {
                this.clock.getClass();
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final synchronized boolean blockUntilOpenWithTimeout(long timeoutMs) {
        // A zero or negative timeout only reads the flag and never waits.
        if (timeoutMs <= 0) {
            return this.opened;
        }
        ((HandlerFactory) this.clock).getClass();
        long now = SystemClock.elapsedRealtime();
        long deadline = timeoutMs + now;
        // On overflow, wait without a timeout.
        if (deadline < now) {
            blockUntilOpen();
        } else {
            boolean interrupted = false;
            // The clock is read again after each wake, so a spurious wakeup only waits for the
            // time that is left. For example, a 500 ms timeout woken after 200 ms waits up to 300
            // ms more.
            while (!this.opened && now < deadline) {
                try {
                    this.clock.getClass();
                    wait(deadline - now);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
                ((HandlerFactory) this.clock).getClass();
                now = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.opened;
    }

    /**
     * Returns true only for the call that first opens the flag. Later calls return false and wake
     * no one.
     */
    public final synchronized boolean open() {
        if (this.opened) {
            return false;
        }
        this.opened = true;
        notifyAll();
        return true;
    }

    /**
     * Uses the shared Constants2 instance as the clock.
     */
    public ConditionVariable() {
        this(Constants2.INSTANCE);
    }
}
