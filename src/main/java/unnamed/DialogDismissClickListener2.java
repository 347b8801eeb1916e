/*
 * Dialog button listener whose behaviour is picked by the id given at construction. Ids 0 and 1
 * only dismiss the dialog. Any other id passes the dialog and the clicked button index to
 * SurveyManager.g.
 */
package unnamed;

import android.content.DialogInterface;

import com.superwall.sdk.paywall.view.survey.SurveyManager;

public final class DialogDismissClickListener2 implements DialogInterface.OnClickListener {
    public final int id;

    public DialogDismissClickListener2(int i) {
        this.id = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                SurveyManager.g(dialogInterface, i);
                return;
        }
    }
}
