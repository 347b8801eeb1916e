/*
 * Packs a row model with an application handle, a checked-enable flag and a timeout into a
 * three-argument callback. On each invoke it forwards those values, together with the BoxScope,
 * Composer and int it receives, to one of two row-content functions. The constructor overload that
 * ran decides the target. Every field is final, so an instance always calls the same function with
 * the same captured values.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Three-argument row lambda inside a BoxScope. The constructor fixes kind and the runtime type of
 * $selectedRowInfo: SelectableOption for kind 0, WeightUnit for kind 1.
 */
public final class BoxScopeLambda implements i44 {

    /**
     * Read only in invoke: 0 goes to the onboarding row content and any other value goes to the
     * weight-unit row content.
     */
    public final int kind;
    public final WMApplication $app;
    public final boolean $isCheckedEnable;
    public final long $timeoutMillis;
    public final Object $selectedRowInfo;

    /**
     * Parameter order differs from the other constructor, but both fill the same four value
     * fields; only kind and the type stored in $selectedRowInfo differ.
     */
    public BoxScopeLambda(boolean z, long j, WeightUnit weightUnit, WMApplication wMApplication) {
        this.kind = 1;
        this.$isCheckedEnable = z;
        this.$timeoutMillis = j;
        this.$selectedRowInfo = weightUnit;
        this.$app = wMApplication;
    }

    public BoxScopeLambda(SelectableOption activityInfo, WMApplication wMApplication, boolean z, long j) {
        this.kind = 0;
        this.$selectedRowInfo = activityInfo;
        this.$app = wMApplication;
        this.$isCheckedEnable = z;
        this.$timeoutMillis = j;
    }

    @Override // unnamed.i44
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.$selectedRowInfo;
        switch (i) {
            case 0:
                SelectableOption activityInfo2 = (SelectableOption) obj4;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws if the third argument is null or not an Integer, before any
                // content call runs.
                int iIntValue = ((Integer) obj3).intValue();
                return OnboardingSelectionItemViewKt.OnboardingRowSelectionItemViewContent(activityInfo2, this.$app, this.$isCheckedEnable, this.$timeoutMillis, boxScope, composer, iIntValue);
            default:
                WeightUnit weightUnit = (WeightUnit) obj4;
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // The weight-unit target takes the flag and timeout first and the row model third,
                // unlike the onboarding call above.
                return WeightPageViews.weightUnitRowContent(this.$isCheckedEnable, this.$timeoutMillis, weightUnit, this.$app, boxScope2, composer2, iIntValue2);
        }
    }
}
