/*
 * Builds an AlertDialog for one stage of the rating prompt from two Serializable arguments, and
 * writes the user's answer into RatingPrefs' preference file. The stars and custom-feedback stages
 * hand their confirm button to RatingDialogClickListener, the store and mail stages act inline,
 * and the later and no buttons only set flags. The dialog is built afresh from the arguments each
 * time onCreateDialog runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvotia.waterminder.R;

/**
 * The app's own rating prompt (used when Google's in-app review is off), one stage per
 * "DialogType" argument (RatingAction; the rating overview when none is given): the overview's
 * stars and confirm button (RatingDialogClickListener picks the next stage by the rating
 * threshold), the store prompt ("rate now" opens the store page and counts as agreed), and the
 * mail or custom feedback. "Later" starts the show-again wait, "no" stops the prompt.
 * The options come in the arguments under "DialogOptions".
 */
public final class RatingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingDialogConfig config = (RatingDialogConfig) requireArguments().getSerializable("DialogOptions");
        RatingAction type = (RatingAction) requireArguments().getSerializable("DialogType");
        FragmentActivity activity = requireActivity();
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The case numbers are values from RatingSwitchMap's table looked up by ordinal, not the
        // ordinals themselves. Whatever maps to none of 1 to 3 gets the custom-feedback stage with
        // its text field.
        switch (RatingSwitchMap.$SwitchMap$unnamed$RatingAction[(type == null ? RatingAction.RATING_OVERVIEW : type).ordinal()]) {
            case 1: {
                builder.setTitle(config.titleTextId);
                if (config.getMessageTextId() != null) {
                    builder.setMessage(config.getMessageTextId());
                }
                RatingBar ratingBar = new RatingBar(context);
                ratingBar.setNumStars(5);
                // With full stars off the bar steps by halves, so a rating such as 3.5 is
                // possible.
                ratingBar.setStepSize(config.getShowOnlyFullStars() ? 1.0f : 0.5f);
                // The rating lives in the static Preconditions.rating. It is seeded with the bar's
                // starting value and overwritten on every change, so it is shared by every dialog
                // instance and outlasts this one.
                Preconditions.rating = ratingBar.getRating();
                ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> Preconditions.rating = rating);
                builder.setView(ratingBar);
                builder.setPositiveButton(config.getConfirmButton().textId, new RatingDialogClickListener(builder, config, activity));
                addLaterButton(builder, config, context);
                break;
            }
            case 2:
                // A store title or message id of 0 means none was given: the title falls back to
                // the main title and the message is left out.
                builder.setTitle(config.storeRatingTitleTextId != 0 ? config.storeRatingTitleTextId : config.titleTextId);
                if (config.storeRatingMessageTextId != 0) {
                    builder.setMessage(config.storeRatingMessageTextId);
                }
                builder.setPositiveButton(config.rateNowButton.textId, (dialog, which) -> {
                    // Agreement is stored before the store is opened.
                    RatingPrefs.INSTANCE.setDialogAgreed(context);
                    Uri store = Uri.parse("market://details?id=" + context.getPackageName());
                    try {
                        // If no app handles the market scheme, the web store page is opened
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, store));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                });
                addLaterButton(builder, config, context);
                // The "no" flag goes into the same preference file as the other rating keys.
                builder.setNegativeButton(config.noFeedbackButton.textId, (dialog, which) ->
                        RatingPrefs.getPrefs(context).edit().putBoolean("dialog_do_not_show_again", true).apply());
                break;
            case 3:
                builder.setTitle(config.getFeedbackTitleTextId());
                builder.setMessage(config.getMailFeedbackMessageTextId());
                builder.setPositiveButton(config.getMailFeedbackButton().textId, (dialog, which) -> {
                    MailSettings mail = config.getMailSettings();
                    // Without mail settings the button only logs, and the dialog still closes,
                    // since AlertDialog buttons dismiss it.
                    if (mail == null) {
                        Log.e("awesome_app_rating", getString(R.string.rating_dialog_log_mail_feedback_no_mail_settings));
                        return;
                    }
                    // ACTION_SENDTO with a mailto URI limits the targets to apps that handle mail;
                    // if none is found this is logged, not shown to the user.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail.mailAddress, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, mail.subject);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("awesome_app_rating", getString(R.string.rating_dialog_log_feedback_utils_mail_app_not_found));
                    }
                });
                // A null listener just dismisses the dialog.
                builder.setNegativeButton(config.noFeedbackButton.textId, null);
                break;
            default: {
                builder.setTitle(config.getFeedbackTitleTextId());
                builder.setMessage(config.getCustomFeedbackMessageTextId());
                EditText editText = new EditText(context);
                builder.setView(editText);
                // The listener is handed the EditText that holds the typed feedback.
                builder.setPositiveButton(config.getCustomFeedbackButton().textId, new RatingDialogClickListener(activity, editText, config.getCustomFeedbackButton()));
                builder.setNegativeButton(config.noFeedbackButton.textId, null);
                break;
            }
        }
        // Applies to back presses and taps outside alike, on every stage.
        setCancelable(config.getCancelable());
        return builder.create();
    }

    /** "Later": the wait for the next prompt starts now and the launches are counted again. */
    private static void addLaterButton(AlertDialog.Builder builder, RatingDialogConfig config, Context context) {
        // Shared by the stars and store stages; the three keys go into one edit, so they are
        // applied together.
        builder.setNeutralButton(config.rateLaterButton.textId, (dialog, which) ->
                RatingPrefs.getPrefs(context).edit()
                        .putBoolean("dialog_show_later", true)
                        .putLong("timestamp", System.currentTimeMillis())
                        .putInt("launch_times", 0)
                        .apply());
    }
}
