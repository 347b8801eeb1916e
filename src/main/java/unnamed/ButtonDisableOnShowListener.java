package unnamed;

import android.content.DialogInterface;

public final class ButtonDisableOnShowListener implements DialogInterface.OnShowListener {

    @Override
public final void onShow(DialogInterface dialogInterface) {
// Disable the dialog's button once the dialog is shown.

dialogInterface.getClass();
((AlertDialog2) dialogInterface).controller.actionButton.setEnabled(false);
}

}
