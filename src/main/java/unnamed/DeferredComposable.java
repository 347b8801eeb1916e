/*
 * Holds the arguments for one of two composable screens, so the call can be replayed later as a
 * two-argument function of (Composer, Integer). The constructor chosen fixes kind: kind 0 shows a
 * time picker dialog and kind 1 shows the lifetime offer sticky view. Each constructor stores its
 * arguments in shared slots, and invoke casts them back by kind, so the two must stay aligned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DeferredComposable implements BinaryFunction {
    /**
     * Branch selector for invoke: 0 for the time picker dialog; every other value takes the
     * lifetime offer branch.
     */
    public final int kind;
    /**
     * Shared slots: two longs, a flag and three objects whose types depend on kind; callback is
     * the single Function0 passed through directly.
     */
    public final long firstLong;
    public final boolean flag;
    public final Object firstValue;
    public final Object secondValue;
    public final long secondLong;
    public final Function0 callback;
    public final Object thirdValue;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0: the date in firstValue, the one-argument callback in secondValue, premium actions in
     * thirdValue.
     */
    public DeferredComposable(Date date, boolean z, Function0 function0, UnaryFunction function1, long j, long j2, PremiumActions premiumActions, int i, int i2) {
        this.kind = 0;
        this.firstValue = date;
        this.flag = z;
        this.callback = function0;
        this.secondValue = function1;
        this.firstLong = j;
        this.secondLong = j2;
        this.thirdValue = premiumActions;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 1: offer state in firstValue, application in secondValue, the onAppear callback in
     * thirdValue, navigateBack in callback.
     */
    public DeferredComposable(long j, boolean z, LifetimeOfferState offerState, WMApplication application, long j2, Function0 navigateBack, Function0 onAppear, int i, int i2) {
        this.kind = 1;
        this.firstLong = j;
        this.flag = z;
        this.firstValue = offerState;
        this.secondValue = application;
        this.secondLong = j2;
        this.callback = navigateBack;
        this.thirdValue = onAppear;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the Integer argument is unboxed but its value is unused. The stored
        // changed mask, with bit 0 set and normalised by updateChangedFlags, is passed on with the
        // stored defaults, and the unit singleton is returned.
        switch (this.kind) {
            case 0:
                Date date = (Date) this.firstValue;
                UnaryFunction function1 = (UnaryFunction) this.secondValue;
                PremiumActions premiumActions = (PremiumActions) this.thirdValue;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PickerDialogs.TimePickerDialogView_nBX6wN0(date, this.flag, this.callback, function1, this.firstLong, this.secondLong, premiumActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitSingleton.INSTANCE;
            default:
                LifetimeOfferState offerState = (LifetimeOfferState) this.firstValue;
                WMApplication std = (WMApplication) this.secondValue;
                Function0 function0 = (Function0) this.thirdValue;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LifetimeOfferViews.LifeTimeOfferStickyView_itugeCQ(this.firstLong, this.flag, offerState, std, this.secondLong, this.callback, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitSingleton.INSTANCE;
        }
    }
}
