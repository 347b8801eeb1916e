/*
 * Routes a (Composer, Integer) call to one of eight composable functions, chosen by index, passing
 * the composer and the stored flags, then returns Unit. Six targets get the flags with bit 0 set,
 * run through updateChangedFlags. Indexes 1 and 6 get the flags unchanged. Any index outside 0 to
 * 6 falls to the default target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposePreviewLambda implements SuspendFunction2 {
    public final int index;
    public final int flags;

    /**
     * Arguments come in the order (flags, index), the reverse of the field order, so swapping them
     * picks a different target.
     */
    public ComposePreviewLambda(int flags, int index) {
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = index;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int i2 = flags;
        Composer composer = (Composer) o;
        Integer num = (Integer) o2;
        switch (i) {
            case 0:
                // The Integer argument is only unboxed or null-checked. Its value never reaches a
                // target, and a null throws NullPointerException.
                num.intValue();
                ComposeInjector.TopAppBarShadow(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 1:
                num.getClass();
                DataSyncStepViewKt.stepDivider(composer, i2);
                return unit;
            case 2:
                num.intValue();
                HealthConnectViews.AlarmPermissionImage(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                num.intValue();
                HealthConnectViews.NotificationPermissionImage(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 4:
                num.intValue();
                HealthConnectViews.HealthConnectSyncImage(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 5:
                num.intValue();
                ArrowIcons.ForwardArrow(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 6:
                num.getClass();
                ScannerViews.skeletonRow(composer, i2);
                return unit;
            default:
                num.intValue();
                PremiumWatchViewKt.PremiumWatchView(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
