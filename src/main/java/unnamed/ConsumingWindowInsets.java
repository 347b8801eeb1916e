/*
 * Wraps the base class's platformInsets. Both consume methods return a new InsetsWrapper built
 * from the platform's consumed copy, passing null as the first argument. Stable insets are built
 * from the platform's four edges on first read and then served from the cache.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Window insets that support consuming the system window and stable insets, and cache the stable insets.
 */
public class ConsumingWindowInsets extends WindowInsetsBase {

    /**
     * Null means not computed yet. getStableInsets fills it on first call.
     */
    public InsetBounds stableInsets = null;

    public ConsumingWindowInsets(InsetsWrapper result, WindowInsets arg) {
        super(result, arg);
    }

    public ConsumingWindowInsets(InsetsWrapper result, ConsumingWindowInsets insets) {
        super(result, insets);
        // Copying the cached value avoids rebuilding it from the platform edges.
        stableInsets = insets.stableInsets;
    }

    @Override
    public InsetsWrapper consumeSystemWindowInsets() {
        return InsetsWrapper.wrapPlatform(null,
                platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public InsetsWrapper consumeStableInsets() {
        return InsetsWrapper.wrapPlatform(null,
                platformInsets.consumeStableInsets());
    }

    @Override
    public final InsetBounds getStableInsets() {
        if (stableInsets == null) {
            stableInsets = InsetBounds.of(
                    platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetBounds stableInsets) {
        // A value set here is returned by later reads instead of the platform edges. Setting null
        // makes the next read recompute them.
        this.stableInsets = stableInsets;
    }
}
