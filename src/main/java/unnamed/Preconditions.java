/*
 * Keeps the rating dialog's state in static members, which live as long as the process and are
 * shared by every dialog shown; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The rating dialog's shared state: the stars last picked in the rating overview, and the step
 * that opens the next stage of the dialog (RatingDialogClickListener).
 */
public final class Preconditions {
    /** The rating picked in the overview's star bar. */
    public static float rating;

    private Preconditions() {
    }

    /** Shows the given stage of the rating dialog with these options. */
    public static void showDialog(RatingDialogConfig config, RatingAction type, FragmentActivity activity) {
        RatingDialogFragment fragment = new RatingDialogFragment();
        Bundle bundle = new Bundle();
        // Options and stage travel as fragment arguments, which the platform keeps when it
        // recreates the fragment, for example on rotation.
        bundle.putSerializable("DialogOptions", config);
        bundle.putSerializable("DialogType", type);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "AwesomeAppRatingDialog");
    }
}
