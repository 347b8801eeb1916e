/*
 * Runnable that clears a shared pending flag and then pushes two stored booleans to a target whose
 * type depends on kind. Kind 0 treats the target as a wake-lock controller and passes its wake
 * lock to a static helper. Any other kind treats it as a flag-state holder and calls applyFlags on
 * its inner target.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// 先清除待处理标志，再把两个布尔值交给目标对象
public final class FlagResetTask implements Runnable {
    public final int kind;
    public final Object target;
    public final AtomicBoolean flag;
    public final boolean first;
    public final boolean second;

    public FlagResetTask(Object target, AtomicBoolean flag, boolean first, boolean second, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                FlagResetTask internal = this;
                WakeLockController wakeLockController = (WakeLockController) internal.target;
                // The flag is cleared before the values are applied, so it already reads false
                // while the new values reach the wake lock.
                internal.flag.set(false);
                SurfaceEdgeOnClose.applyFlags(wakeLockController.wakeLock, internal.first, internal.second);
                return;
            }
            default: {
                FlagResetTask internal = this;
                FlagStateHolder flagStateHolder = (FlagStateHolder) internal.target;
                // Same order as kind 0: clear first, then apply.
                internal.flag.set(false);
                flagStateHolder.target.applyFlags(internal.first, internal.second);
                return;
            }
        }
    }
}
