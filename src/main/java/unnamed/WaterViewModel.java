/*
 * Holds the yearly offer screen state in a MutableStateFlow. The state starts as two false flags,
 * two zeros, false, an empty list, three empty strings and null, and each change copies the
 * current value with a bit mask.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WaterViewModel extends BaseViewModel {
    public final Lazy<Object> appData;

    public final MutableStateFlow<YearlyOfferUiState> uiState;

    public WaterViewModel() {
        // DefaultValueSupplier(0) runs only on the first getAppData call; its result is cached and
        // cast to WMApplication on every read.
        this.appData = LazyKt.lazy(new DefaultValueSupplier(0));
        this.uiState = StateFlowKt.MutableStateFlow(new YearlyOfferUiState(false, false, 0, 0, false, Collections.emptyList(), "", "", "", null));
    }

    public final void setShowLoading(boolean z) {
        final MutableStateFlow<YearlyOfferUiState> mutableStateFlow = this.uiState;
        // 1022 is binary 1111111110: only bit 0 is clear, so only the first field takes z and the
        // other nine keep their current values.
        mutableStateFlow.setValue(YearlyOfferUiState.copy(mutableStateFlow.getValue(), z, 0, 0, false, null, null, null, null, null, 1022));
    }

    public final WMApplication getAppData() {
        return (WMApplication) this.appData.getValue();
    }

    public final MutableStateFlow<YearlyOfferUiState> getUiState() {
        return this.uiState;
    }

    /**
     * After a purchase or restore: loading ends and the purchased flag follows the stored purchase
     * state. Mask 1006 replaces only isLoading and isPurchased.
     */
    public final void onPurchaseResult() {
        final MutableStateFlow<YearlyOfferUiState> mutableStateFlow = this.uiState;
        mutableStateFlow.setValue(YearlyOfferUiState.copy(mutableStateFlow.getValue(), false, 0, 0, AppPreferences.isFeatureLocked(null), null, null, null, null, null, 1006));
    }
}
