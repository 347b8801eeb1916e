package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * The collections are snapshot-backed, so composables reading them recompose when they change. All
 * three start empty and are never replaced.
 */
public final class SegmentRenderState {
    public final SnapshotStateMap previousProgressMap = SnapshotStateKt.mutableStateMapOf();
    public final SnapshotStateMap renderedSegmentMap = SnapshotStateKt.mutableStateMapOf();
    public final SnapshotStateList renderedSegmentOrder = SnapshotStateKt.mutableStateListOf();

    /**
     * Returns the live map, not a copy. Callers mutate it in place.
     */
    public final SnapshotStateMap<String, Float> getPreviousProgressMap() {
        return this.previousProgressMap;
    }

    public final SnapshotStateMap<String, RenderedSegment> getRenderedSegmentMap() {
        return this.renderedSegmentMap;
    }

    public final SnapshotStateList<String> getRenderedSegmentOrder() {
        return this.renderedSegmentOrder;
    }
}
