package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The app's own rating prompt (used when Google's in-app review is off): "rate now" opens the
 * store page and counts as agreed, "later" starts the show-again wait, "no" stops the prompt.
 * The options come in the arguments under "DialogOptions".
 */
public final class RatingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingDialogConfig config = (RatingDialogConfig) requireArguments().getSerializable("DialogOptions");
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(config.titleTextId);
        if (config.storeRatingMessageTextId != 0) {
            builder.setMessage(config.storeRatingMessageTextId);
        }
        builder.setPositiveButton(config.rateNowButton.textId, (dialog, which) -> {
            RatingPrefs.getPrefs(context).edit().putBoolean("dialog_agreed", true).apply();
            Uri store = Uri.parse("market://details?id=" + context.getPackageName());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, store));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        });
        builder.setNeutralButton(config.rateLaterButton.textId, (dialog, which) ->
                // The wait for the next prompt starts now and the launches are counted again.
                RatingPrefs.getPrefs(context).edit()
                        .putBoolean("dialog_show_later", true)
                        .putLong("timestamp", System.currentTimeMillis())
                        .putInt("launch_times", 0)
                        .apply());
        builder.setNegativeButton(config.noFeedbackButton.textId, (dialog, which) ->
                RatingPrefs.getPrefs(context).edit().putBoolean("dialog_do_not_show_again", true).apply());
        setCancelable(config.getCancelable());
        return builder.create();
    }
}
