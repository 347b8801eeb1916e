/*
 * Builds a DialogBase with the fragment's theme and applies dialog styles to it through its
 * delegate, passing any other dialog type to the default setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DialogBase(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialogToSetup, int style) {
        if (dialogToSetup instanceof DialogBase) {
            DialogBase dialog = (DialogBase) dialogToSetup;
            // Styles other than no-title, no-frame and no-input return with no change; no-input
            // adds window flags and then also requests the window feature.
            if (style != STYLE_NO_TITLE && style != STYLE_NO_FRAME) {
                if (style != STYLE_NO_INPUT) {
                    return;
                }

                dialogToSetup.getWindow().addFlags(24);
            }

            dialog.getDelegate().requestWindowFeature(1);
        } else {
            super.setupDialog(dialogToSetup, style);
        }
    }


}
