/*
 * Handles a view click in one of five ways, chosen by the integer kind fixed at construction, and
 * casts the two stored objects to whatever that way expects. Kinds 0 and 1 close an alert dialog
 * and then run an action. Kinds 2 and 3 hand the click to static handlers, together with both
 * objects. Any other kind runs a wrapped click handler and then dismisses a popup.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;

import com.superwall.sdk.debug.localizations.LocaleAdapter;
import com.superwall.sdk.debug.localizations.LocalizationOption;
import com.superwall.sdk.review.MockReviewManager;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Decides the branch taken in onClick, and with it the types first and second must have; a
     * mismatched pair fails with ClassCastException on click.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = (AlertDialog) this.first;
                DeferredAction action = (DeferredAction) this.second;
                // The dialog is told to dismiss before the action runs, in both dialog branches.
                dialog.dismiss();
                action.invoke();
                return;
            }
            case 1: {
                Dialog dialog = (AlertDialog) this.first;
                ActionRunner runner = (ActionRunner) this.second;
                dialog.dismiss();
                runner.invoke();
                return;
            }
            case 2: {
                LocaleAdapter.LocaleViewHolder.a((SingleArgFunction) this.first, (LocalizationOption) this.second, view);
                return;
            }
            case 3: {
                MockReviewManager.a((RatingBar) this.first, (SingleArgFunction) this.second, view);
                return;
            }
            // Any kind other than 0 to 3 lands here; the wrapped click runs before dismiss(1) is
            // called on the popup.
            default: {
                PopupController popup = (PopupController) this.first;
                ((Clickable) this.second).onClick(view);
                popup.dismiss(1);
                return;
            }
        }
    }
}
