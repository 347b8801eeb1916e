/*
 * Restart lambda for the NotificationMessageScreen composable. It keeps every argument of one call
 * and, when Compose invokes it with a Composer and an int, calls the screen again with the same
 * values. The changed flags are refreshed through updateChangedFlags, while the defaults mask
 * passes through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class NotificationMessageComposable implements Function2 {
    public final WMApplication $context;
    public final PremiumActions $dialogState;
    public final boolean $canDismissDialog;
    public final int $message;
    public final Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;

    public NotificationMessageComposable(WMApplication wMApplication, PremiumActions baseActivity, boolean z, int i, Function0 function0, int i2, int i3) {
        this.$context = wMApplication;
        this.$dialogState = baseActivity;
        this.$canDismissDialog = z;
        this.$message = i;
        this.$onDismiss = function0;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked and otherwise ignored; the stored changed flags
        // get their lowest bit set before updateChangedFlags recomputes them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationMessageViewsKt.NotificationMessageScreen(this.$context, this.$dialogState, this.$canDismissDialog, this.$message, this.$onDismiss, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
