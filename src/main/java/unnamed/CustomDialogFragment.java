/*
 * A dialog fragment that returns an externally supplied dialog when one is set. Otherwise it
 * builds an empty AlertDialog once, caches it and returns it on later calls. Cancellation is
 * forwarded to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class CustomDialogFragment extends androidx.fragment.app.g {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public Dialog i(Bundle savedInstanceState) {
        if (dialog == null) {
            setShowsDialog(false);

            // The AlertDialog is built only on the first call without a supplied dialog, and
            // building it requires a non-null context.
            if (alertDialog == null) {
                Context context = getContext();
                NullChecks.checkNotNull(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }

            return alertDialog;
        } else {
            return dialog;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
