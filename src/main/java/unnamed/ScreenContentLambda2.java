/*
 * Composable content lambda that draws one of nine full screens, chosen by variant. Every screen
 * gets the same arguments: the activity, the intent, the close callback, the nested content lambda
 * and the composer. It is invoked with a Composer and an Integer; the Integer is read and ignored.
 * Each call forwards the stored changed mask with its lowest bit set, passed through
 * RecomposeScopeImplKt.updateChangedFlags. The result is always Unit.INSTANCE, so the lambda is
 * used only for its composition side effects.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the screen: 0 to 7 map to the numbered cases, and any other value reaches
     * NutrientSourceDetailsScreen.
     */
    public final int variant;
    public final PremiumActions activity;
    public final Intent intent;
    public final Function0 onClose;
    public final Function2 content;
    /**
     * Changed mask captured at construction; invoke never alters it, so every call sends the same
     * flags.
     */
    public final int changed;

    public ScreenContentLambda2(PremiumActions baseActivity, Intent intent, Function0 function0, Function2 suspendFunction2, int i, int variant) {
        this.variant = variant;
        this.activity = baseActivity;
        this.intent = intent;
        this.onClose = function0;
        this.content = suspendFunction2;
        this.changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unitSingleton = Unit.INSTANCE;
        int changed = this.changed;
        switch (variant) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, otherwise the cast or the
                // unboxing throws before any screen is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit; for example, a captured mask of 6 becomes 7
                // before it reaches updateChangedFlags.
                AddIngredientInitViewKt.IngredientManageScreen(this.activity, this.intent, this.onClose, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddNutrientView.AddNutrientScreen(this.activity, this.intent, this.onClose, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CaffeineContentViewsKt.CaffeineContentScreen(this.activity, this.intent, this.onClose, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CaffeineSourceInitViewKt.CaffeineSourceScreen(this.activity, this.intent, this.onClose, this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ManageNutrientsComposables.ManageNutrientsScreen(this.activity, this.intent, this.onClose, this.content, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                NutrientDataSourceInitViewKt.NutrientDataSourceScreen(this.activity, this.intent, this.onClose, this.content, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                NutrientOnboardingViewsKt.NutrientOnboardingScreen(this.activity, this.intent, this.onClose, this.content, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScannerViews.NutrientScannerScreen(this.activity, this.intent, this.onClose, this.content, composer8, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
            // Reached for variant 8 and for any out-of-range value, including negatives.
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                NutrientSourceDetailsViewKt.NutrientSourceDetailsScreen(this.activity, this.intent, this.onClose, this.content, composer9, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unitSingleton;
        }
    }
}
