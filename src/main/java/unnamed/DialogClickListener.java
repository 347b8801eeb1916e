/*
 * Dialog click listener holding one Function0 and an integer type fixed at construction; each
 * click routes to the behaviour that type selects.
 */
package unnamed;

import android.content.DialogInterface;

import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;
import com.superwall.sdk.misc.AlertControllerFactory;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Function0 action;

    public DialogClickListener(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Types 0 and 1 go to AlertControllerFactory helpers and 6 and 7 to
        // DefaultAlertDialogHelper helpers. Types 2 through 5 just run the action, ignoring the
        // dialog and the button index. Any negative value or any value above 7 reaches the default
        // DefaultAlertDialogHelper call.
        switch (this.type) {
            case 0:
                AlertControllerFactory.b(this.action, dialogInterface, i);
                break;
            case 1:
                AlertControllerFactory.a(this.action, dialogInterface, i);
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                DefaultAlertDialogHelper.b(this.action, dialogInterface, i);
                break;
            case 7:
                DefaultAlertDialogHelper.c(this.action, dialogInterface, i);
                break;
            default:
                DefaultAlertDialogHelper.a(this.action, dialogInterface, i);
                break;
        }
    }
}
