/*
 * Answers compat inset queries from a wrapped platform WindowInsets. Each compat type mask is
 * converted with InsetsTypes.toPlatformType and the platform is asked. Any returned Insets is
 * converted back with InsetsCompat.fromPlatform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class RootWindowInsetsCompat extends WindowInsetsWithCache {
    /**
     * Shared consumed instance, built from the platform's WindowInsets.CONSUMED with a null first
     * argument.
     */
    public static final InsetsWrapper CONSUMED = InsetsWrapper.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public RootWindowInsetsCompat(InsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public InsetsCompat getInsets(int i) {
        return InsetsCompat.fromPlatform(this.platformInsets.getInsets(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int i) {
        return InsetsCompat.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypes.toPlatformType(i));
    }

    /**
     * Left empty: this subclass ignores the root view.
     */
    @Override
    public final void setRootView(View view) {
    }

    public RootWindowInsetsCompat(InsetsWrapper insetsWrapper, RootWindowInsetsCompat rootWindowInsetsCompat) {
        super(insetsWrapper, rootWindowInsetsCompat);
    }
}
