/*
 * A two-argument Compose function that re-invokes one of two data-sync composables with a stored
 * application, long value and flag, chosen by kind. invoke casts the first argument to Composer
 * and ignores the second. It passes the stored changed flags, with bit 0 set, through
 * RecomposeScopeImplKt.updateChangedFlags. Kind 0 renders DataSyncPromiseCardView and any other
 * kind renders DataSyncStepView; both return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class SettingsComposable implements Function2 {
    public final int kind;
    public final WMApplication application;
    public final long value;
    public final boolean flag;
    public final int changed;

    public SettingsComposable(WMApplication application, long value, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.application = application;
        this.value = value;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitSingleton = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Sets the low bit before updateChangedFlags, the same step SettingsSearchView
                // uses when its restart lambda calls itself again.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DataSyncPromiseCardViewKt.DataSyncPromiseCardView_iJQMabo(this.application, this.value, this.flag, composer, updateChangedFlags);
                return unitSingleton;
            }
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DataSyncStepViewKt.DataSyncStepView_iJQMabo(this.application, this.value, this.flag, composer, updateChangedFlags);
                return unitSingleton;
            }
        }
    }
}
