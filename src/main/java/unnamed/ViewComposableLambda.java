/*
 * Captures an application handle, a view, and confirm and cancel callbacks into a two-argument
 * callback that takes a Composer and an int. Kind 0 calls HCInstallPromptDialogKt.surfaceContent
 * and any other kind calls dialogContent. Both calls receive the same four captured values.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ViewComposableLambda implements f44 {

    public final int kind;
    public final WMApplication $app;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final View view;

    /**
     * The caller supplies kind. The constructor takes the confirm callback before the cancel one,
     * the same order in which both targets receive them.
     */
    public ViewComposableLambda(WMApplication wMApplication, View view, Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.$app = wMApplication;
        this.view = view;
        this.$onConfirm = function0;
        this.$onCancel = function02;
    }

    @Override // unnamed.f44
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects surfaceContent; every other kind value falls to dialogContent.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return HCInstallPromptDialogKt.surfaceContent(this.$app, this.view, this.$onConfirm, this.$onCancel, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return HCInstallPromptDialogKt.dialogContent(this.$app, this.view, this.$onConfirm, this.$onCancel, composer2, iIntValue2);
        }
    }
}
