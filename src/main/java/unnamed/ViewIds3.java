/*
 * Holds static int view ids named for feedback, rating, message, image and title views; the fields
 * are not final, so other code could reassign them.
 */
package unnamed;

public abstract class ViewIds3 {
    public static int customFeedbackEditText = 2131362104;
    public static int customFeedbackTitleTextView = 2131362105;
    public static int imageView = 2131362299;
    public static int messageTextView = 2131362390;
    public static int ratingBar = 2131362521;
    public static int storeRatingMessageTextView = 2131362623;
    public static int storeRatingTitleTextView = 2131362624;
    public static int titleTextView = 2131362678;
}
