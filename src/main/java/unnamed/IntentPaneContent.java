/*
 * Serves as the composable content lambda of a pane page: each invocation picks one of two
 * nutrient screens by kind and hands it the activity, the stored intent and the two callbacks.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * Draws the screen of a nutrient pane page for a PaneLauncher: kind 9 the data-source screen,
 * any other kind (0 and 6) the manage-nutrients screen. The intent carries the screen's extras.
 */
public final class IntentPaneContent implements Function5<PremiumActions, Function2, Function0, Composer, Integer, Unit> {
    public final int kind;
    public final Intent intent;

    public IntentPaneContent(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final Unit invoke(PremiumActions actions, Function2 onResult, Function0 onClose, Composer composer, Integer changed) {
        if (this.kind == 9) {
            // The screens take onClose before onResult, the reverse of invoke's order, and get 0
            // instead of the caller's changed value.
            NutrientDataSourceInitViewKt.NutrientDataSourceScreen(actions, this.intent, onClose, onResult, composer, 0);
        } else {
            ManageNutrientsComposables.ManageNutrientsScreen(actions, this.intent, onClose, onResult, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
