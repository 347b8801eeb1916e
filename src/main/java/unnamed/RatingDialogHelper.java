/*
 * Carries the rating prompt's options, context and review manager as public mutable fields that
 * other code sets and reads; reportError only logs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.review.ReviewManager;

/**
 * The app-rating prompt of the main screen: its options, the context it shows in, and the Play
 * in-app review manager used when the options ask for Google's review sheet. The conditions are
 * checked in MainActivity.onResume.
 */
public final class RatingDialogHelper {
    public Context context;
    public RatingDialogConfig config;
    public ReviewManager reviewManager;
    /** Set once a review was asked for in this session; the conditions are then not checked again. */
    public boolean alreadyRequested;

    public final void reportError(String message) {
        // Uses the same tag as the rating dialog's mail errors.
        Log.e("awesome_app_rating", message);
    }
}
