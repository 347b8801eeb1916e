/*
 * Forwards a dismissal to the fragment's onDismiss, passing the fragment's own z dialog rather
 * than the received interface; nothing happens while z is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.g fragment;

    public DismissListener(androidx.fragment.app.g gVar) {
        this.fragment = gVar;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.fragment.app.g gVar = this.fragment;
        Dialog dialog = gVar.z;
        if (dialog != null) {
            gVar.onDismiss(dialog);
        }
    }
}
