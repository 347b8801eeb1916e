package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class ButtonDisableOnShowListener implements DialogInterface.OnShowListener {

    @Override
public final void onShow(DialogInterface dialogInterface) {
// Disable the dialog's button once the dialog is shown.

dialogInterface.getClass();
((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
}

}
