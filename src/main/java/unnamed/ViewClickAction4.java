/*
 * Click handler bound to an OtherDrinkViewModel. Both kinds perform a haptic click on the view and
 * may start a coroutine in the scope obtained for the view model. Kind 0 launches its action
 * directly. Any other kind first checks the cup name and amount, and shows an error dialog instead
 * of launching when either is missing.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.jvm.functions.Function0;

public final class ViewClickAction4 implements Function0 {
    public final PremiumActions activity;
    public final OtherDrinkViewModel viewModel;
    public final Function0 onComplete;
    public final View view;
    public final int kind;

    public ViewClickAction4(View view, OtherDrinkViewModel otherDrinkViewModel, PremiumActions baseActivity, Function0 function0, int i) {
        this.kind = i;
        this.view = view;
        this.viewModel = otherDrinkViewModel;
        this.activity = baseActivity;
        this.onComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        UnitSingleton unitResult = UnitSingleton.INSTANCE;
        View view = this.view;
        switch (i) {
            case 0:
                CustomTopBar.performHapticClick(view);
                OtherDrinkViewModel otherDrinkViewModel = this.viewModel;
                PremiumActions baseActivity = this.activity;
                Function0 function0 = this.onComplete;
                // The launched coroutine receives the activity, the view model and the completion
                // callback.
                AppUtils2.launch(CacheUtils.getViewModelScope(otherDrinkViewModel), null, null, new SuspendActionCoroutine(baseActivity, otherDrinkViewModel, function0, null, 0), 3);
                return unitResult;
            default:
                CustomTopBar.performHapticClick(view);
                PremiumActions baseActivity2 = this.activity;
                Function0 function02 = this.onComplete;
                OtherDrinkViewModel otherDrinkViewModel2 = this.viewModel;
                // Checks run in order and stop at the first failure, so an empty name wins over a
                // bad amount; e.g. name "" with amount 0 shows only the name error.
                if (otherDrinkViewModel2.getInputCupName().length() == 0) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    baseActivity2.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_Cup_name));
                } else if (otherDrinkViewModel2.getDrinkAmount() <= 0.0) {
                    WaterUtils waterUtils2 = WaterUtils.instance;
                    baseActivity2.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_amount));
                } else {
                    WaterUtils waterUtils3 = WaterUtils.instance;
                    // Reached only with a non-empty name and a positive amount; this coroutine
                    // gets the completion callback and the view model.
                    AppUtils2.launch(CacheUtils.getViewModelScope(otherDrinkViewModel2), null, null, new SuspendBlockContinuation(function02, otherDrinkViewModel2, null, 3), 3);
                }
                return unitResult;
        }
    }
}
