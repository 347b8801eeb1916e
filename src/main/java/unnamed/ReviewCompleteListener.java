package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The Play review flow was requested: when it is ready it is launched on the helper's activity.
 * Play does not say whether the user rated, so once the sheet was offered the prompt counts as
 * answered and is not shown again. A failed request is reported and nothing is shown.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    private final RatingDialogHelper helper;
    private final int kind;

    public ReviewCompleteListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (!task.isSuccessful() || !(helper.context instanceof Activity)) {
            Exception error = task.getException();
            helper.reportError("In-app review request failed: " + (error != null ? error.getMessage() : "no activity"));
            return;
        }
        helper.alreadyRequested = true;
        helper.reviewManager.launchReviewFlow((Activity) helper.context, task.getResult())
                .addOnCompleteListener(flow -> RatingPrefs.getPrefs(helper.context).edit().putBoolean("dialog_agreed", true).apply());
    }
}
