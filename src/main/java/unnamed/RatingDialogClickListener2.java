/*
 * Handles clicks on the rating dialog's buttons, with the button chosen by type rather than by the
 * which argument. Type 0 handles no-feedback, 1 handles rate-never and marks do-not-show-again in
 * RatingPrefs, and any other value handles rate-later, which records a later reminder in
 * RatingPrefs. Each branch logs a clicked message and a no-click-listener message under the
 * awesome_app_rating tag.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public final class RatingDialogClickListener2 implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.p activity;
    public final RatingDialogConfig2 ratingConfig;
    public final int type;

    public RatingDialogClickListener2(androidx.fragment.app.p activity, RatingDialogConfig2 ratingConfig, int type) {
        this.type = type;
        this.activity = activity;
        this.ratingConfig = ratingConfig;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        RatingDialogConfig2 ratingConfig = this.ratingConfig;
        // The fragment activity serves as the Context for string lookups and for RatingPrefs.
        Context activity = this.activity;
        switch (type) {
            case 0: {
                String clickedMessage = activity.getString(StringResources.rating_dialog_log_no_feedback_button_clicked);
                // Throws NullPointerException if the string resource resolves to null, before
                // anything is logged.
                clickedMessage.getClass();
                boolean debugEnabled = Debug2.c;
                Log.i("awesome_app_rating", clickedMessage);
                ratingConfig.getRateDialogClickListener();
                String noListenerMessage = activity.getString(StringResources.rating_dialog_log_no_feedback_button_no_click_listener);
                noListenerMessage.getClass();
                Log.i("awesome_app_rating", noListenerMessage);
                return;
            }
            case 1: {
                String clickedMessage = activity.getString(StringResources.rating_dialog_log_rate_never_button_clicked);
                clickedMessage.getClass();
                boolean debugEnabled = Debug2.c;
                Log.i("awesome_app_rating", clickedMessage);
                // This branch's preference change comes after the click is logged and before the
                // second message.
                RatingPrefs.instance.setDoNotShowAgain(activity);
                ratingConfig.getRateDialogClickListener();
                String noListenerMessage = activity.getString(StringResources.rating_dialog_log_rate_never_button_no_click_listener);
                noListenerMessage.getClass();
                Log.i("awesome_app_rating", noListenerMessage);
                return;
            }
            default: {
                String clickedMessage = activity.getString(StringResources.rating_dialog_log_rate_later_button_clicked);
                clickedMessage.getClass();
                boolean debugEnabled = Debug2.c;
                Log.i("awesome_app_rating", clickedMessage);
                // Unlike type 1, this records a later reminder instead of suppressing the dialog
                // for good.
                RatingPrefs.setRateLater(activity);
                ratingConfig.getRateDialogClickListener();
                String noListenerMessage = activity.getString(StringResources.rating_dialog_log_rate_later_button_no_click_listener);
                noListenerMessage.getClass();
                Log.i("awesome_app_rating", noListenerMessage);
                return;
            }
        }
    }
}
