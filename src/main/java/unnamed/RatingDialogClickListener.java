/*
 * Click handler for the rating dialogs, with two behaviours chosen by which constructor built it.
 * For the rating overview's confirm button, it logs, reads the shared rating and compares it with
 * the configured threshold. It then opens the store dialog, or records that the dialog was agreed
 * and opens custom or mail feedback. For the custom feedback button, it logs two messages, the
 * second at error level.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralvotia.waterminder.R;

import java.io.Serializable;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Used to show the next dialog in mode 0 and to look up log strings in mode 1.
     */
    public final FragmentActivity fragment;
    /**
     * Holds an AlertDialog.Builder in mode 0 and an EditText in mode 1, and is cast back in
     * onClick.
     */
    public final Object target;
    /**
     * Holds a RatingDialogConfig in mode 0 and a CustomFeedbackButton in mode 1.
     */
    public final Serializable data;
    // 0: confirm button of the rating overview, 1: custom feedback button
    public final int mode;

    public RatingDialogClickListener(AlertDialog.Builder dialogBuilder, RatingDialogConfig ratingDialogConfig, FragmentActivity fragment) {
        this.mode = 0;
        this.target = dialogBuilder;
        this.data = ratingDialogConfig;
        this.fragment = fragment;
    }

    public RatingDialogClickListener(FragmentActivity fragment, EditText editText, CustomFeedbackButton customFeedbackButton) {
        this.mode = 1;
        this.fragment = fragment;
        this.target = editText;
        this.data = customFeedbackButton;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String string;
        int mode = this.mode;
        Serializable serializable = this.data;
        Object obj = this.target;
        FragmentActivity fragment = this.fragment;
        switch (mode) {
            case 0:
                AlertDialog.Builder ratingDialogBuilder = (AlertDialog.Builder) obj;
                RatingDialogConfig ratingDialogConfig = (RatingDialogConfig) serializable;
                string = ratingDialogBuilder.getContext().getString(R.string.rating_dialog_log_rating_overview_confirm_button_clicked);
                // The getClass calls act as null checks throughout, so a null string or context
                // throws here.
                string.getClass();
                Log.d("awesome_app_rating", string);
                // The getter's result is not used, and the next message is logged on every confirm
                // click.
                ratingDialogConfig.getConfirmButton().getConfirmButtonClickListener();
                string = ratingDialogBuilder.getContext().getString(R.string.rating_dialog_log_rating_overview_confirm_button_no_click_listener);
                string.getClass();
                Log.i("awesome_app_rating", string);
                // The rating comes from a static field on Preconditions, not from the config.
                float rating = Preconditions.rating;
                HalfStepAmount ratingThreshold = ratingDialogConfig.getRatingThreshold();
                ratingThreshold.getClass();
                // The threshold is half the enum ordinal: ordinal 7 gives 3.5, so a rating of 3.5
                // passes and 3.0 does not.
                if (rating >= ((float) ratingThreshold.ordinal()) / 2.0f) {
                    string = ratingDialogBuilder.getContext().getString(R.string.rating_dialog_log_rating_overview_above_threshold);
                    string.getClass();
                    Log.i("awesome_app_rating", string);
                    Preconditions.showDialog(ratingDialogConfig, RatingAction.RATING_STORE, fragment);
                } else if (ratingDialogConfig.getUseCustomFeedback()) {
                    string = ratingDialogBuilder.getContext().getString(R.string.rating_dialog_log_rating_overview_below_threshold_with_custom_feedback);
                    string.getClass();
                    Log.i("awesome_app_rating", string);
                    RatingPrefs prefs2 = RatingPrefs.INSTANCE;
                    Context context2 = ratingDialogBuilder.getContext();
                    context2.getClass();
                    prefs2.setDialogAgreed(context2);
                    Preconditions.showDialog(ratingDialogConfig, RatingAction.FEEDBACK_CUSTOM, fragment);
                } else {
                    string = ratingDialogBuilder.getContext().getString(R.string.rating_dialog_log_rating_overview_below_threshold_without_custom_feedback);
                    string.getClass();
                    Log.i("awesome_app_rating", string);
                    RatingPrefs prefs2 = RatingPrefs.INSTANCE;
                    Context context2 = ratingDialogBuilder.getContext();
                    context2.getClass();
                    prefs2.setDialogAgreed(context2);
                    Preconditions.showDialog(ratingDialogConfig, RatingAction.FEEDBACK_MAIL, fragment);
                }
                return;
            default:
                EditText editText = (EditText) obj;
                CustomFeedbackButton customFeedbackButton = (CustomFeedbackButton) serializable;
                string = fragment.getString(R.string.rating_dialog_log_custom_feedback_button_clicked);
                string.getClass();
                Log.i("awesome_app_rating", string);
                // The typed text is read but not kept or passed on.
                editText.getText().toString();
                customFeedbackButton.getCustomFeedbackButtonClickListener();
                string = fragment.getString(R.string.rating_dialog_log_custom_feedback_no_click_listener);
                string.getClass();
                // This message goes out at error level, unlike the others.
                Log.e("awesome_app_rating", string);
                return;
        }
    }
}
