/*
 * Placement callback for a pull-to-refresh indicator: it holds a measured placeable, the refresh
 * state, a refreshing flag, offset, elevation and shape, and when invoked with a PlacementScope
 * passes them all to PullToRefreshDefaults.d and returns its result.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

public final class PullToRefreshIndicatorPlacement implements SingleArgFunction {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final float indicatorOffset;
    public final float indicatorElevation;
    public final boolean isRefreshing;
    public final Shape shape;

    /**
     * The boolean is the third argument, ahead of the two floats; callers must pass offset before
     * elevation.
     */
    public PullToRefreshIndicatorPlacement(Placeable placeable, PullToRefreshState pullToRefreshState, boolean z, float f, float f2, Shape shape) {
        this.placeable = placeable;
        this.state = pullToRefreshState;
        this.isRefreshing = z;
        this.indicatorOffset = f;
        this.indicatorElevation = f2;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        return PullToRefreshDefaults.d(this.placeable, this.state, this.isRefreshing, this.indicatorOffset, this.indicatorElevation, this.shape, layout);
    }
}
