/*
 * View-model state that holds a lazily resolved application object and an observable Compose
 * snapshot list of the achievements currently selected.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

public final class AchievementsState extends BaseViewModel {
    public final Lazy<WMApplication> appDataState;

    public final SnapshotStateList selectedAchievements;

    public AchievementsState() {
        // The application is looked up on first use.
        this.appDataState = LazyKt.lazy(() -> WMApplication.getInstatnce());
        // The list starts empty. Because it is a snapshot list, adding or removing items notifies
        // Compose readers.
        this.selectedAchievements = SnapshotStateKt.mutableStateListOf();
    }

    public final WMApplication getAppData() {
        return (WMApplication) this.appDataState.getValue();
    }

    /**
     * Returns the live list itself, so any caller that mutates it changes this state directly.
     */
    public final SnapshotStateList<Achievements> getSelectedAchievements() {
        return this.selectedAchievements;
    }
}
