/*
 * Implements a one-shot flag over a volatile int that is changed atomically through an
 * AtomicIntegerFieldUpdater. However many threads call claimResume, only one of them ever gets
 * true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeGuard extends AbstractResumeState {
    /**
     * The updater finds the field by its name string, so renaming the field makes class
     * initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class, "_resumed$volatile");
    /**
     * The value 0 means unclaimed and 1 means claimed. The field must stay a volatile int for the
     * updater to accept it.
     */
    private volatile int _resumed$volatile;

    private final int get_resumed$volatile() {
        return this._resumed$volatile;
    }

    private static final AtomicIntegerFieldUpdater get_resumed$volatile$FU() {
        return RESUMED_UPDATER;
    }

    private final void set_resumed$volatile(int value) {
        this._resumed$volatile = value;
    }

    // true only for the first caller that moves the state from 0 to 1
    public final boolean claimResume() {
        Object self = this;
        AtomicIntegerFieldUpdater updater = get_resumed$volatile$FU();
        int expected = 0;
        return updater.compareAndSet(self, expected, 1);
    }

    public ResumeGuard(boolean isActive, Throwable cause) {
        super(isActive, cause);
    }
}
