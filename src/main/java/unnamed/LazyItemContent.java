/*
 * A Compose lazy-list item lambda that renders one of three sections, picked by the variant each
 * constructor sets. Each constructor captures the app, key, view, premium actions and a boolean
 * flag, plus a view model and a callback whose types depend on the variant and are kept in
 * general-typed fields. invoke() takes the LazyItemScope, the Composer and an int argument, casts
 * the stored fields back to the types its constructor took, and forwards all of them to the
 * matching section function.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class LazyItemContent implements TriFunction {
    public final WMApplication app;
    public final long key;
    public final View view;
    /**
     * Holds an AddCupViewModel for variants 0 and 1 and a ThemeViewModel for variant 2.
     */
    public final BaseViewModel viewModel;
    public final PremiumActions premiumActions;
    public final boolean enabled;
    /**
     * An IngredientCallback for variant 0, a UnaryFunction for variant 1 and a Function0 for
     * variant 2.
     */
    public final FunctionMarker callback;
    // Selects which section invoke() renders.
    public final int variant;

    /**
     * Variant 0 renders the ingredient section; isPremium is stored as enabled.
     */
    public LazyItemContent(WMApplication app, long key, View view, AddCupViewModel addCupViewModel, PremiumActions premiumActionsViewModel, boolean isPremium, IngredientCallback fileHeaderSettings) {
        this.variant = 0;
        this.app = app;
        this.key = key;
        this.view = view;
        this.viewModel = addCupViewModel;
        this.premiumActions = premiumActionsViewModel;
        this.enabled = isPremium;
        this.callback = fileHeaderSettings;
    }

    /**
     * Variant 2 renders the theme colour section; here enabled holds isSelectingNotification, not
     * a premium flag.
     */
    public LazyItemContent(boolean isSelectingNotification, ThemeViewModel themeViewModel, WMApplication app, long key, View view, PremiumActions premiumVM, Function0 onSelectNotificationIcon) {
        this.variant = 2;
        this.enabled = isSelectingNotification;
        this.viewModel = themeViewModel;
        this.app = app;
        this.key = key;
        this.view = view;
        this.premiumActions = premiumVM;
        this.callback = onSelectNotificationIcon;
    }

    /**
     * Variant 1 renders the delete section, with onDelete as its callback.
     */
    public LazyItemContent(long key, PremiumActions premiumActionsViewModel, UnaryFunction onDelete, AddCupViewModel addCupViewModel, View view, WMApplication mainApplication, boolean isPremium) {
        this.variant = 1;
        this.enabled = isPremium;
        this.app = mainApplication;
        this.key = key;
        this.view = view;
        this.viewModel = addCupViewModel;
        this.premiumActions = premiumActionsViewModel;
        this.callback = onDelete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch's casts must match the constructor that set variant, or a ClassCastException
        // follows; any value other than 0 or 1 takes the theme branch.
        return switch (this.variant) {
            case 0 -> {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                AddCupViewModel addCupViewModel = (AddCupViewModel) viewModel;
                yield AddMultiIngredientCup.addIngredientSection(this.app, key, view, addCupViewModel, premiumActions, enabled, (IngredientCallback) callback, $this$item, composer, intValue);
            }
            case 1 -> {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                AddCupViewModel addCupViewModel = (AddCupViewModel) viewModel;
                // Unlike variant 0, enabled is passed as the first argument here.
                yield AddMultiIngredientCup.addDeleteSection(enabled, this.app, key, view, addCupViewModel, premiumActions, (UnaryFunction) callback, $this$item, composer, intValue);
            }
            default -> {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                yield ThemeInitViewKt.themeColorSection(enabled, (ThemeViewModel) viewModel, this.app, key, view, premiumActions, (Function0) callback, $this$item, composer, i);
            }
        };
    }
}
