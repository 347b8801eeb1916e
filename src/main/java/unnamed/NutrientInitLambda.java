/*
 * Two-argument function that captures every argument of AddNutrientView.AddNutrientInitView and
 * calls it again when invoked with a Composer and an Integer. Each call redraws the same captured
 * values and callbacks; only the composer changes from one call to the next. The result is always
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class NutrientInitLambda implements Function2 {
    public final WMApplication application;
    public final PremiumActions stateHolder;
    public final NutrientPickerViewModel nutrientSource;
    public final String nutrientName;
    public final String nutrientUnit;
    public final double nutrientAmount;
    public final String nutrientIcon;
    public final Function0 onClickAdd;
    public final Function0 onClickEdit;
    public final Function0 onClickRemove;
    public final Function0 onDismiss;
    /**
     * Captured change masks, passed through updateChangedFlags as the last two int arguments.
     */
    public final int flagsChanged;
    public final int flagsChangedOther;

    public NutrientInitLambda(WMApplication application, PremiumActions stateHolder, NutrientPickerViewModel nutrientSource, String nutrientName, String nutrientUnit, double nutrientAmount, String nutrientIcon, Function0 onClickAdd, Function0 onClickEdit, Function0 onClickRemove, Function0 onDismiss, int flagsChanged, int flagsChangedOther) {
        this.application = application;
        this.stateHolder = stateHolder;
        this.nutrientSource = nutrientSource;
        this.nutrientName = nutrientName;
        this.nutrientUnit = nutrientUnit;
        this.nutrientAmount = nutrientAmount;
        this.nutrientIcon = nutrientIcon;
        this.onClickAdd = onClickAdd;
        this.onClickEdit = onClickEdit;
        this.onClickRemove = onClickRemove;
        this.onDismiss = onDismiss;
        this.flagsChanged = flagsChanged;
        this.flagsChangedOther = flagsChangedOther;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // flagsChanged has bit 1 set before updateChangedFlags while flagsChangedOther is passed
        // as it is; for example, a flagsChanged of 6 becomes 7 first.
        AddNutrientView.AddNutrientInitView(application, stateHolder, this.nutrientSource, nutrientName, nutrientUnit, nutrientAmount, nutrientIcon, onClickAdd, onClickEdit, onClickRemove, onDismiss, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flagsChanged | 1), RecomposeScopeImplKt.updateChangedFlags(flagsChangedOther));
        return Unit.INSTANCE;
    }
}
