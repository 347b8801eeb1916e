/*
 * Two-argument callback that renders one of two rows from the same five captured values, with kind
 * selecting the row. It expects a Composer as the first argument and a boxed Integer as the
 * second, which is unboxed and passed on.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ComposeLambda implements Function2 {
    public final PageBackStack modifier;

    public final PremiumActions params;

    public final WMApplication application;

    public final long timeout;

    public final View view;


    /**
     * Branch selector read by invoke; only 0 is tested explicitly.
     */
    public final int kind;

    public ComposeLambda(WMApplication application, long timeout, View view, PageBackStack modifier, PremiumActions params, int kind) {
        this.kind = kind;
        this.application = application;
        this.timeout = timeout;
        this.view = view;
        this.modifier = modifier;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders backupRestoreRow; every other kind value falls through to
        // restoreTitleRow.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ExportInitViewKt.backupRestoreRow(this.application, this.timeout, this.view, this.modifier, this.params, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RestoreBackupInitViewKt.restoreTitleRow(this.application, this.timeout, this.view, this.modifier, this.params, composer2, intValue2);
        }
    }
}
