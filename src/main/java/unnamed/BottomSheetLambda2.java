/*
 * Stores the arguments of one of four composable views and replays them when Compose calls it with
 * a Composer and an Integer. The kind field picks the target view. The payload, context and the
 * two long values are passed through, and flags becomes the changed-flags argument. Two
 * constructors fix the kind at 3 and at 2, while the general one takes it as its last parameter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class BottomSheetLambda2 implements Lambda2 {
    public final int kind;
    public final Object context;
    public final long endValue;
    public final int flags;
    /**
     * Holds a view model for kinds 0 and 2, and a Function0 for kinds 1 and 3. invoke casts it by
     * kind, so a mismatched kind throws ClassCastException.
     */
    public final Object payload;
    public final long startValue;

    public BottomSheetLambda2(WMApplication context, long j, long j2, Function0 onDismiss, int i) {
        this.kind = 3;
        this.context = context;
        this.startValue = j;
        this.endValue = j2;
        this.payload = onDismiss;
        this.flags = i;
    }

    /**
     * General constructor: obj goes to payload and obj2 to context. So kind 0 expects the
     * AddCupViewModel as obj and the WMApplication as obj2, and kind 1 expects a Function0 and a
     * Lambda3.
     */
    public BottomSheetLambda2(Object obj, long j, long j2, Object obj2, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.startValue = j;
        this.endValue = j2;
        this.context = obj2;
        this.flags = i;
    }

    public BottomSheetLambda2(ProfileViewModel viewModel, WMApplication context, long j, long j2, int i) {
        this.kind = 2;
        this.payload = viewModel;
        this.context = context;
        this.startValue = j;
        this.endValue = j2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                AddCupViewModel addCupViewModel = (AddCupViewModel) this.payload;
                WMApplication wMApplication = (WMApplication) this.context;
                ((Integer) obj2).getClass();
                // Bit 1 is set before updateChangedFlags, as Compose restart lambdas do. Kind 1
                // instead passes flags unchanged.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AddMultiCupBottomSheetKt.AddMultiCupBottomSheetOpenView_RIQooxk(addCupViewModel, this.startValue, this.endValue, wMApplication, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 function0 = (Function0) this.payload;
                Lambda3 content = (Lambda3) this.context;
                OnboardingSelectionItemViewKt.SelectionBoxView(function0, this.startValue, this.endValue, content, composer2, this.flags);
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.payload;
                WMApplication wMApplication2 = (WMApplication) this.context;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OtherDrinkBottomSheetViewKt.OtherDrinkBottomSheetView_9z6LAg8(profileViewModel, wMApplication2, this.startValue, this.endValue, composer3, iUpdateChangedFlags3);
                return UnitValue.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = this.flags;
                WMApplication wMApplication3 = (WMApplication) this.context;
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SyncInProgressBottomSheetKt.SyncInProgressBottomSheet_RIQooxk(wMApplication3, this.startValue, this.endValue, (Function0) this.payload, composer4, iUpdateChangedFlags4);
                return UnitValue.INSTANCE;
        }
    }
}
