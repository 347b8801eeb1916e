/*
 * View model for the date-share screen. It holds the app object, a Compose snapshot list of cups,
 * an observable bottom menu height in pixels and a StateFlow of the current DateShareData. Each
 * holder is created once in the constructor and exposed through a getter, so the UI observes the
 * same instances for the model's lifetime.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DateShareViewModel extends BaseViewModel {


    public final MutableStateFlow<DateShareData> dateShareView;

    public final MutableStateFlow<DateShareData> getDateShareView() {
        return dateShareView;
    }


    public final WMApplication appData;

    public final WMApplication getAppData() {
        return appData;
    }


    /**
     * A snapshot state list, so composables that read it recompose when items are added or
     * removed. It starts empty.
     */
    public final SnapshotStateList<CommonCup> commonCupsDataList;

    public final SnapshotStateList<CommonCup> getCommonCupsDataList() {
        return commonCupsDataList;
    }


    /**
     * Starts at 0 pixels. Composables that read it recompose whenever a new value is set.
     */
    public final MutableIntState bottomMenuHeightPx;

    public final MutableIntState getBottomMenuHeightPx() {
        return bottomMenuHeightPx;
    }


    public DateShareViewModel(WMApplication appData) {
        appData.getClass();
        this.appData = appData;

        commonCupsDataList = SnapshotStateKt.mutableStateListOf();

        bottomMenuHeightPx = SnapshotIntStateKt.mutableIntStateOf(0);


        // A MutableStateFlow needs an initial value, so it starts with a placeholder whose two
        // strings are empty and whose two flags are false.
        dateShareView = StateFlowKt.MutableStateFlow(new DateShareData("", "", false, false));
    }
}
