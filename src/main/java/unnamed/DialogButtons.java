/*
 * Attaches the same two buttons to either builder. The positive button gets a
 * DialogDismissClickListener whose second argument depends on the builder. The negative button has
 * no listener, so the dialog's default dismissal is all it does.
 */
package unnamed;

import android.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralvotia.waterminder.R;

/**
 * The yes/no buttons of a confirmation dialog (ReminderClickAction's reset confirmation): "yes"
 * dismisses the dialog and runs the action, "no" only dismisses it.
 */
public final class DialogButtons {
    private DialogButtons() {
    }

    /** On the platform dialog shown in Material You mode. */
    public static void addButtons(AlertDialog.Builder builder, ReminderClickAction action) {
        // Passes mode 0 here, while the material builder below passes 1.
        builder.setPositiveButton(R.string.str_yes, new DialogDismissClickListener(action, 0));
        builder.setNegativeButton(R.string.str_no, null);
    }

    /** On the material dialog shown otherwise. */
    public static void addThemedButtons(MaterialAlertDialogBuilder builder, ReminderClickAction action) {
        builder.setPositiveButton(R.string.str_yes, new DialogDismissClickListener(action, 1));
        builder.setNegativeButton(R.string.str_no, null);
    }
}
