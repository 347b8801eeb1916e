/*
 * Passes scroll limit and progress events from a NestedScrollView to a platform
 * ScrollFeedbackProvider. The provider is created once at construction and reused for every event.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackDelegate implements ScrollFeedbackHandler {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackDelegate(NestedScrollView delegate) {
        // The provider is bound to this one view for the life of the delegate.
        this.provider = ScrollFeedbackProvider.createProvider(delegate);
    }

    @Override
    public final void onScrollLimit(int i, int i2, int i3, boolean z) {
        // All four arguments are passed through unchanged, in the same order.
        this.provider.onScrollLimit(i, i2, i3, z);
    }

    @Override
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
        this.provider.onScrollProgress(i, i2, i3, i4);
    }
}
