/*
 * Keeps a NoAdsUiState in a mutable state flow and builds the text that lists the premium
 * features. On construction, the state records whether the REMOVE_ADS product's feature is locked.
 * enablePurchase rewrites the state with a new flag, and screens read the state only through the
 * read-only getter.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PremiumViewModel extends BaseViewModel {
    public final WMApplication appData = WMApplication.INSTANCE.getInstatnce();
    /**
     * Starts with an empty string, two false flags and null. Field initializers run before the
     * constructor body, so the lock check below always sees this value first.
     */
    public final MutableStateFlow<NoAdsUiState> uiState = StateFlowKt.MutableStateFlow(new NoAdsUiState("", false, false, null));

    public PremiumViewModel() {
        NoAdsUiState value;
        MutableStateFlow<NoAdsUiState> mutableStateFlow;
        NoAdsUiState updatedState;
        // Retry until the locked state is applied without a concurrent change in between.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
            // The lock check runs again on every pass, so a retry uses current preferences as well
            // as the current state.
            updatedState = NoAdsUiState.copyOf(value, null, false, AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS), null, 11);
        } while (!mutableStateFlow.compareAndSet(value, updatedState));
    }

    public final void enablePurchase(boolean enabled) {
        MutableStateFlow<NoAdsUiState> mutableStateFlow = this.uiState;
        // Copies the current state with enabled and false in place of two of its values, then sets
        // it directly without compareAndSet.
        mutableStateFlow.setValue(NoAdsUiState.copyOf(mutableStateFlow.getValue(), null, enabled, false, null, 13));
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    /**
     * Joins four feature titles as "A, B, C and D and more." The list is fixed at four, so the
     * sublist up to size minus one always holds three titles.
     */
    public final String getPremiumFeaturesDescription() {
        List<Integer> featureTitleIds = Arrays.asList(StringResourceIds.str_more_charcter, StringResourceIds.str_premium_multiIngredient_feature_title, StringResourceIds.str_create_custom_cups, StringResourceIds.str_log_other_drink_types);
        ArrayList<String> featureTitles = new ArrayList<>(featureTitleIds.size());
        Iterator it = featureTitleIds.iterator();
        while (it.hasNext()) {
            // Resolves each string resource id to its text through the application, in list order.
            featureTitles.add(this.appData.getString(((Number) it.next()).intValue()));
        }
        List<String> leadingTitles = featureTitles.subList(0, featureTitles.size() - 1);
        StringBuilder sb = new StringBuilder();
        sb.append(String.join(", ", leadingTitles));
        sb.append(" and ");
        sb.append(CollectionsKt.last(featureTitles));
        sb.append(" and more.");
        return sb.toString();
    }

    /**
     * The state as a read-only flow for the screens.
     */
    public final StateFlow<NoAdsUiState> getUiStateModel() {
        return this.uiState;
    }
}
