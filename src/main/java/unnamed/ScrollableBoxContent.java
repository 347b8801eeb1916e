/*
 * Captures scroll state, height state, a scroll flag, the inner content and an expanded state.
 * When invoked as BoxWithConstraints content, it forwards them with the scope, composer and
 * changed flags to HistoryDayView.chartPaneColumnContent.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScrollableBoxContent implements Function3 {
    public final ScrollState scrollState;
    public final State heightState;
    public final boolean isScrollable;
    /**
     * Stored as Function3, although the constructor only accepts a ComposableLambda.
     */
    public final Function3 content;
    public final MutableState expandedState;

    public ScrollableBoxContent(ScrollState scrollState, State heightState, boolean isScrollable, ComposableLambda content, MutableState expandedState) {
        this.scrollState = scrollState;
        this.heightState = heightState;
        this.isScrollable = isScrollable;
        this.content = content;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Integer) obj3).intValue();
        // No decisions are made here; argument order must match chartPaneColumnContent's
        // parameters.
        return HistoryDayView.chartPaneColumnContent(this.scrollState, this.heightState, this.isScrollable, this.content, this.expandedState, $this$BoxWithConstraints, $composer, $changed);
    }
}
