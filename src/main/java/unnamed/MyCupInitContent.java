/*
 * Composable content lambda that draws one add-cup item. It captures the size fraction, item id,
 * application, view, view model and actions, and on each run passes a remembered click action to
 * CupViews.AddCupItemView_8s8adOk. The click action is rebuilt only when the view, view model or
 * actions instance has changed, or when nothing has been remembered yet. Later recompositions
 * therefore reuse the same function object.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;

import kotlin.jvm.functions.Function0;

public final class MyCupInitContent implements kotlin.jvm.functions.Function2 {
    public final WMApplication app;
    public final long itemId;
    public final PremiumActions navigator;
    public final float sizeFraction;
    public final View view;
    public final MyCupsViewModel viewModel;

    public MyCupInitContent(float f, long j, WMApplication wMApplication, View view, MyCupsViewModel myCupsViewModel, PremiumActions baseActivity) {
        this.sizeFraction = f;
        this.itemId = j;
        this.app = wMApplication;
        this.view = view;
        this.viewModel = myCupsViewModel;
        this.navigator = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic Function2 entry point: it unboxes the change flags, delegates to the typed
        // overload and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        // When the low two bits of the flags equal 2, the first argument is false and the composer
        // may skip the whole body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2046956314, intValue, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.subViews.MyCupInitView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyCupInitView.kt:253)");
            }
            View view = this.view;
            MyCupsViewModel viewModel = this.viewModel;
            PremiumActions navigator = this.navigator;
            // The non-short-circuit | makes all three changedInstance checks run on every
            // composition, which keeps the composer's slot reads in a fixed order.
            boolean invalid = composer.changedInstance(view) | composer.changedInstance(viewModel) | composer.changedInstance(navigator);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ShortcutClickAction(2, view, viewModel, navigator);
                composer.updateRememberedValue(rememberedValue);
            }
            CupViews.AddCupItemView_8s8adOk(this.sizeFraction, this.itemId, this.app, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Skipping still closes the group, so the previously emitted content stays in place.
        composer.skipToGroupEnd();
    }
}
