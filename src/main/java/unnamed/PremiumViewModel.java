package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PremiumViewModel extends BaseViewModel {
    public final WMApplication appData = WMApplication.INSTANCE.getInstatnce();
    /**
     * The initial state holds an empty string, both flags false and null. The constructor then
     * sets the lock flag straight away.
     */
    public final MutableStateFlow uiState = StateFactory.create(new NoAdsUiState("", false, false, null));

    public PremiumViewModel() {
        Object value;
        MutableStateFlow mutableStateFlow;
        NoAdsUiState updatedState;
        // Retry until the locked state is applied without a concurrent change in between.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
            updatedState = NoAdsUiState.copyOf((NoAdsUiState) value, null, false, AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS), null, 11);
        } while (!mutableStateFlow.compareAndSet(value, updatedState));
    }

    public final void enablePurchase(boolean enabled) {
        MutableStateFlow mutableStateFlow = this.uiState;
        mutableStateFlow.setValue(NoAdsUiState.copyOf((NoAdsUiState) mutableStateFlow.getValue(), null, enabled, false, null, 13));
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    /**
     * Joins the four fixed titles as "A, B, C and D and more." The list always has four entries,
     * so last() has an element.
     */
    public final String getPremiumFeaturesDescription() {
        Iterable featureTitleIds = ListUtils2.asList(new Integer[]{Integer.valueOf(StringResourceIds.str_more_charcter), Integer.valueOf(StringResourceIds.str_premium_multiIngredient_feature_title), Integer.valueOf(StringResourceIds.str_create_custom_cups), Integer.valueOf(StringResourceIds.str_log_other_drink_types)});
        ArrayList featureTitles = new ArrayList(CollectionUtils.sizeOrDefault(featureTitleIds, 10));
        Iterator it = featureTitleIds.iterator();
        while (it.hasNext()) {
            featureTitles.add(this.appData.getString(((Number) it.next()).intValue()));
        }
        // All titles except the last are comma-joined; the last one follows " and ".
        List leadingTitles = ListUtils.dropLast(featureTitles);
        StringBuilder sb = new StringBuilder();
        sb.append(ListUtils.joinToString(leadingTitles, ", ", null, null, null, 62));
        sb.append(" and ");
        sb.append(ListUtils.last(featureTitles));
        sb.append(" and more.");
        return sb.toString();
    }

    /**
     * Each call wraps uiState in a new BufferedSharedFlow.
     */
    public final SharedFlowSource getUiStateModel() {
        return new BufferedSharedFlow(this.uiState);
    }
}
