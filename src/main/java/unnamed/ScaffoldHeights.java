/*
 * View model holding the top bar and bottom view heights as Compose int states. Both start at 0,
 * and composables that read them recompose when they change.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ScaffoldHeights extends BaseViewModel {
    public final MutableIntState topBarHeightState = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableIntState bottomViewHeightState = SnapshotIntStateKt.mutableIntStateOf(0);

    public final int getBottomViewHeight() {
        return this.bottomViewHeightState.getIntValue();
    }

    public final int getTopBarHeight() {
        return this.topBarHeightState.getIntValue();
    }
}
