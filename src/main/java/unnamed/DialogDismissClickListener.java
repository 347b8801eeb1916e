/*
 * Dialog button listener that dismisses the dialog and then runs a reminder action. The kind value
 * picks a switch branch, but both branches do the same work, and the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReminderClickAction action;

    public DialogDismissClickListener(ReminderClickAction reminderClickAction, int i) {
        this.kind = i;
        this.action = reminderClickAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ReminderClickAction reminderClickAction = this.action;
        switch (i2) {
            case 0:
                // The dialog is dismissed before the action runs.
                dialogInterface.dismiss();
                reminderClickAction.invoke();
                return;
            default:
                dialogInterface.dismiss();
                reminderClickAction.invoke();
                return;
        }
    }
}
