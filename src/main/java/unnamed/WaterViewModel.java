package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class WaterViewModel extends BaseViewModel {
    public final LazyValue appData;

    public final MutableStateFlow2 uiState;

    public WaterViewModel() {
        // The application is resolved lazily, on the first getAppData call.
        this.appData = new LazyValue(new LazyProvider(23));
        this.uiState = StateFactory.create(new YearlyOfferUiState(false, false, 0, 0, false, ld3.a, "", "", "", null));
    }

    public final void setShowLoading(boolean z) {
        final ay6 mutableStateFlow = this.uiState;
        // Mask 1022 is 0b1111111110: every field except the first keeps its current value, and
        // only the first takes z.
        mutableStateFlow.setValue(YearlyOfferUiState.copy$default((YearlyOfferUiState) mutableStateFlow.getValue(), z, 0, 0, false, null, null, null, null, null, 1022));
    }

    public final WMApplication getAppData() {
        return (WMApplication) this.appData.getValue();
    }

    public final ay6 getUiState() {
        return this.uiState;
    }
}
