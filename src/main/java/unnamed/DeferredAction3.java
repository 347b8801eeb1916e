/*
 * A zero-argument action with two behaviours, chosen by the constructor used. Kind 0 either opens
 * a chart mode page or, when there is no back stack, launches a reminder reset job. Kind 1 handles
 * a tap on a premium product. Both kinds first play a haptic click on the stored view and then
 * return the unit singleton. The generic fields first to fourth hold different types per kind, and
 * invoke casts them back, so their contents must match the constructor that set kind.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.revenuecat.purchases.PackageType;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DeferredAction3 implements Function0 {
    /**
     * Set to 0 by the chart mode constructor and 1 by the product constructor; invoke sends every
     * value other than 0 to the product branch.
     */
    public final int kind;
    public final View view;
    public final Object first;
    public final Object second;
    public final PremiumActions scope;
    public final Object third;
    public final Object fourth;

    public DeferredAction3(View view, ChartMode chartMode, PageBackStack backStack, CoroutineScope coroutineScope, WMApplication application, PremiumActions activity) {
        this.kind = 0;
        this.view = view;
        this.first = chartMode;
        this.second = backStack;
        this.third = coroutineScope;
        this.fourth = application;
        this.scope = activity;
    }

    public DeferredAction3(View view, ProductInfo productInfo, WaterMinderViewModel viewModel, PremiumActions activity, RestorePurchaseCallback callback, State state) {
        this.kind = 1;
        this.view = view;
        this.first = productInfo;
        this.second = viewModel;
        this.scope = activity;
        this.third = callback;
        this.fourth = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewUtils.performHapticClick(this.view);
                ChartMode chartMode = (ChartMode) this.first;
                int rawValue = chartMode.getRawValue();
                PageBackStack pageBackStack = (PageBackStack) this.second;
                // When a back stack is present, a composable page built from the chart mode's raw
                // value is pushed onto it. Otherwise the raw value goes to a reminder reset job
                // launched in the stored coroutine scope.
                if (pageBackStack != null) {
                    ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(179907684, true, new ChartModeContent(rawValue, (WMApplication) this.fourth));
                    pageBackStack.push(new SwitchSupplier(1), lambda);
                } else {
                    AppUtils2.launch((CoroutineScope) this.third, null, null, new ReminderResetJob(this.scope, rawValue, null), 3);
                }
                return UnitSingleton.INSTANCE;
            default:
                ViewUtils.performHapticClick(this.view);
                State state = (State) this.fourth;
                float breakpoint = PremiumInitViewKt.wideScreenBreakpoint;
                // Tapping the product that is already selected starts the purchase through the
                // view model; tapping any other product only changes the selection.
                if (((PremiumUiState) state.getValue()).getSelectedPackageType() == ((ProductInfo) this.first).getPackageType()) {
                    ((WaterMinderViewModel) this.second).purchaseSelected(this.scope, (RestorePurchaseCallback) this.third);
                } else {
                    PackageType packageType = ((ProductInfo) this.first).getPackageType();
                    WaterMinderViewModel viewModel = (WaterMinderViewModel) this.second;
                    viewModel.getClass();
                    packageType.getClass();
                    AtomicStateFlow uiState = viewModel.uiState;
                    Object current;
                    PremiumUiState updated;
                    // Select the package of the requested type (or the first one) unless the state is busy.
                    do {
                        // This is a compare-and-set loop: the state is reread and the update
                        // recomputed until no concurrent write lands between the read and the set.
                        // When the state is busy, or no package can be chosen, the unchanged state
                        // is written back, so the loop still ends.
                        current = uiState.getValue();
                        updated = (PremiumUiState) current;
                        if (!updated.isBusy) {
                            com.revenuecat.purchases.Package match = null;
                            Iterator<com.revenuecat.purchases.Package> iterator = updated.getRevenueCatPackages().iterator();
                            while (iterator.hasNext()) {
                                com.revenuecat.purchases.Package candidate = iterator.next();
                                if (candidate.getPackageType() == packageType) {
                                    match = candidate;
                                    break;
                                }
                            }
                            // If no package has the tapped type, the first package in the list is
                            // used instead, and the copy stores that package and its type. An
                            // empty package list leaves the state unchanged.
                            if (match != null
                                    || (match = (com.revenuecat.purchases.Package) CollectionUtils.firstOrNull(updated.getRevenueCatPackages())) != null) {
                                updated = PremiumUiState.copyWith(updated, 0, 0, match.getPackageType(), null, null, null, false, false, null, null,
                                        match, 2039);
                            }
                        }
                    } while (!uiState.compareAndSet(current, updated));
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
