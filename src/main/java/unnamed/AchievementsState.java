package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

public final class AchievementsState extends BaseViewModel {
    public final LazyValue appDataState;

    public final SnapshotStateList selectedAchievements;

    public AchievementsState() {
        IntStateInitializer initializer = new IntStateInitializer(18);
        this.appDataState = new LazyValue(initializer);
        // Starts empty; as snapshot state, its changes are seen by Compose readers.
        this.selectedAchievements = SnapshotStateKt.mutableStateListOf();
    }

    public final WMApplication getAppData() {
        // Casts the held value to WMApplication; any other type throws ClassCastException.
        return (WMApplication) this.appDataState.getValue();
    }

    public final SnapshotStateList<Achievements> getSelectedAchievements() {
        return this.selectedAchievements;
    }
}
