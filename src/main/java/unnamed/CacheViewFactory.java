/*
 * Renders one of three Compose screens from a single stored set of arguments, so that one object
 * can serve as a two-argument function. The variant fixed at construction decides which render
 * function invoke calls, and how viewModel and callback are cast. invoke's first argument must be
 * a Composer and its second an Integer.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class CacheViewFactory implements SuspendFunction2 {
    /**
     * Picks the branch in invoke. 0 and 1 select their own render calls, and every other value,
     * including the 2 set by the second constructor, falls to the theme branch.
     */
    public final int variant;
    public final WMApplication content;
    public final long color;
    public final View view;
    public final BaseViewModel viewModel;
    public final PremiumActions activity;
    public final FunctionBase callback;

    /**
     * viewModel and callback must match the variant: variant 0 needs an OtherDrinkViewModel and a
     * Function0, and variant 1 needs an AddCupViewModel and a Function1, or invoke fails with a
     * ClassCastException.
     */
    public CacheViewFactory(WMApplication wMApplication, long j, View view, BaseViewModel baseViewModel, PremiumActions baseActivity, FunctionBase functionBase, int i) {
        this.variant = i;
        this.content = wMApplication;
        this.color = j;
        this.view = view;
        this.viewModel = baseViewModel;
        this.activity = baseActivity;
        this.callback = functionBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return OtherDrinkViewKt.render(this.content, this.color, this.view, (OtherDrinkViewModel) this.viewModel, this.activity, (Function0) this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AddMultiIngredientCup.render(this.content, this.color, this.view, (AddCupViewModel) this.viewModel, this.activity, (Function1) this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ThemeInitViewKt.render((ThemeViewModel) this.viewModel, this.content, this.color, this.view, this.activity, (Function0) this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes the variant at 2, so invoke always takes the theme branch, which passes viewModel as
     * the first argument.
     */
    public CacheViewFactory(ThemeViewModel themeViewModel, WMApplication wMApplication, long j, View view, PremiumActions baseActivity, Function0 function0) {
        this.variant = 2;
        this.viewModel = themeViewModel;
        this.content = wMApplication;
        this.color = j;
        this.view = view;
        this.activity = baseActivity;
        this.callback = function0;
    }
}
