/*
 * Zero-argument function that returns a value chosen by switching_field, so one class can stand in
 * for many separate lambdas. Most cases return the result of a static factory on a Compose,
 * paywall SDK or health data class, whose values come from those classes. Case 6 builds a new
 * ProfileSettingsRepository on every call, and case 23 asks HealthDataService for a store bound to
 * the application instance. Cases 16 to 18 run a reminder or alarm rescheduling step on DateUtils2
 * as a side effect and return the unit singleton instead of a value.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.samsung.android.sdk.health.data.HealthDataService;
import com.superwall.sdk.models.internal.RedemptionOwnership;
import com.superwall.sdk.models.internal.RedemptionOwnershipType;
import com.superwall.sdk.models.internal.RedemptionResult;
import com.superwall.sdk.models.product.ProductItem;
import com.superwall.sdk.models.product.ProductType;
import com.superwall.sdk.models.triggers.RawInterval;
import com.superwall.sdk.paywall.request.PaywallRequestManager;
import com.superwall.sdk.paywall.view.PaywallView;
import com.superwall.sdk.paywall.view.webview.SWWebView;
import com.superwall.sdk.paywall.view.webview.messaging.PaywallWebEvent;
import com.superwall.sdk.store.abstractions.product.RawStoreProduct;

import kotlin.jvm.functions.Function0;

public final class LazyStaticProvider implements Function0 {
    /**
     * Cases 0 to 28 are each handled on their own; 29 and every other value, negatives included,
     * fall through to the search bar default.
     */
    public final int switching_field;

    public LazyStaticProvider(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        // Returned by the branches that only run a side effect.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i = this.switching_field;
        Object obj;
        switch (i) {
            case 0:
                obj = PaywallRequestManager.a();
                break;
            case 1:
                obj = PaywallView.e();
                break;
            case 2:
                obj = PaywallWebEvent.a();
                break;
            case 3:
                obj = PlatformSelectionBehaviors_androidKt.a();
                break;
            case 4:
                obj = ProductItem.StoreProductType.a();
                break;
            case 5:
                obj = ProductType.a();
                break;
            case 6:
                obj = new ProfileSettingsRepository();
                break;
            case 7:
                obj = PullToRefreshKt.b();
                break;
            case 8:
                obj = RawInterval.IntervalType.a();
                break;
            case 9:
                obj = RawStoreProduct.G();
                break;
            case 10:
                obj = RawStoreProduct.y();
                break;
            case 11:
                obj = RawStoreProduct.l();
                break;
            case 12:
                obj = ReceiveContentConfigurationKt.a();
                break;
            case 13:
                obj = RedemptionOwnership.a();
                break;
            case 14:
                obj = RedemptionOwnershipType.a();
                break;
            case 15:
                obj = RedemptionResult.a();
                break;
            case 16:
                // The AppExecutors.scheduler value read into the local is never used; the call
                // that does the work is the static one on DateUtils2.
                DateUtils2 dateUtils2 = AppExecutors.scheduler;
                DateUtils2.syncWaterLevelAlarms();
                obj = unitSingleton;
                break;
            case 17:
                DateUtils2 dateUtils22 = AppExecutors.scheduler;
                // Cases 17 and 18 make the same call and are interchangeable.
                DateUtils2.rescheduleSummaryReminders();
                obj = unitSingleton;
                break;
            case 18:
                DateUtils2 dateUtils23 = AppExecutors.scheduler;
                DateUtils2.rescheduleSummaryReminders();
                obj = unitSingleton;
                break;
            case 19:
                obj = RetainedValuesStoreRegistryKt.a();
                break;
            case 20:
                obj = RippleKt.a();
                break;
            case 21:
                obj = androidx.compose.material.RippleKt.a();
                break;
            case 22:
                obj = RippleThemeKt.a();
                break;
            case 23:
                // Needs the application instance from WMApplication.instanceHolder, so this case
                // works only once that holder has an instance.
                obj = HealthDataService.getStore(WMApplication.instanceHolder.getInstatnce());
                break;
            case 24:
                obj = SWWebView.e();
                break;
            case 25:
                obj = SWWebView.a();
                break;
            case 26:
                obj = SaveableStateHolderKt.a();
                break;
            case 27:
                obj = SaveableStateRegistryKt.a();
                break;
            case 28:
                obj = ScaffoldKt.f();
                break;
            default:
                obj = SearchBarDefaults.i();
                break;
        }
        return obj;
    }
}
