/*
 * A single callback that reports, once the review flow ends, whether it succeeded.
 */
package unnamed;

/** Told whether the Google in-app review flow completed (RatingDialogConfig). */
public interface InAppReviewCompleteListener {
    void onComplete(boolean successful);
}
