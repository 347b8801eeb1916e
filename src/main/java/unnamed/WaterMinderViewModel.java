package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.revenuecat.purchases.PackageType;

/**
 * Holds the premium purchase state. Application data is resolved lazily on first access.
 */
public final class WaterMinderViewModel extends BaseViewModel {
    public final LazyValue appData = new LazyValue(
        new DefaultValueSupplier(2)
    );

    /**
     * The initial state lists placeholder products for the annual, monthly and lifetime packages
     * and starts with PackageType.ANNUAL.
     */
    public final MutableStateFlow2 uiState = StateFactory.create(
        new PremiumUiState(0, 0, false, PackageType.ANNUAL, ListUtils2.asList(new ProductInfo[]{new ProductInfo(false, null, null, null, null, null, 0, PackageType.ANNUAL, null, 767),
            new ProductInfo(false, null, null, null, null, null, 0, PackageType.MONTHLY, null, 767), new ProductInfo(false, null, null, null, null, null, 0, PackageType.LIFETIME, null, 767)}),
            EmptyList.INSTANCE, EmptyList.INSTANCE, AppPreferences.isFeatureLocked(null), false, "", EmptyList.INSTANCE, null)
    );

    public final WMApplication getAppData() {
        return (WMApplication) this.appData.getValue();
    }

    public final MutableStateFlow getUiState() {
        return this.uiState;
    }

    public final void setBottomViewHeight(int i) {
        MutableStateFlow mutableStateFlow = this.uiState;
        // Emits only on a real change, so repeated calls with the same height produce no new
        // state.
        if (((PremiumUiState) mutableStateFlow.getValue()).getBottomViewHeight() != i) {
            // Mask 4094 keeps every field except the first, so only the height is replaced.
            mutableStateFlow.setValue(PremiumUiState.copy$default(
                (PremiumUiState) mutableStateFlow.getValue(), i, 0, null, null, null, null, false, false, null, null, null, 4094)
            );
        }
    }

    /**
     * Does nothing while loading, for premium users, or when no package is selected. Otherwise it
     * starts the purchase in the view model scope.
     */
    public final void purchaseSelected(PremiumActions baseActivity, RestorePurchaseCallback restorePurchaseCallback) {
        // These getClass calls throw NullPointerException on null arguments.
        baseActivity.getClass();
        restorePurchaseCallback.getClass();
        PremiumUiState premiumUiState = (PremiumUiState) ((MutableStateFlow2) getUiState()).getValue();
        if (premiumUiState.isLoadingIndicator || premiumUiState.isPremiumUser) return;
        com.revenuecat.purchases.Package selectedPackage = premiumUiState.getSelectedPackage();
        if (selectedPackage == null) return;

        AppUtils2.launch(CacheUtils.getViewModelScope(this), null, null,
            new SuspendTask2(baseActivity, selectedPackage, this, restorePurchaseCallback, null), 3);
    }


}
