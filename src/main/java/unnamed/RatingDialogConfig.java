package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Configuration of the rating dialog: texts, icon, theme, buttons, rating threshold, conditions for
 * showing it and callbacks.
 */
public final class RatingDialogConfig implements Serializable {

  /** Whether app launches are counted. */
  public boolean countAppLaunch;

  /** An additional condition deciding whether the dialog is shown. */
  public Function0 customCondition;

  /** The condition used for showing the dialog again. */
  public Function0 customConditionToShowAgain;

  /** Whether the dialog can be cancelled. */
  public boolean cancelable;

  /** Custom theme for the dialog. */
  public int customTheme;

  /** Called when the dialog is cancelled. */
  public Function0 dialogCancelListener;

  /** The configurable confirm button. */
  public DialogMessage confirmButton;

  /** The id of the custom feedback message text. */
  public int customFeedbackMessageTextId;

  /** The configurable custom feedback button. */
  public CustomFeedbackButton customFeedbackButton;

  /** Whether a custom feedback dialog is used. */
  public boolean useCustomFeedback;

  /** The configurable email feedback button. */
  public RatingDialogConfig2 mailFeedbackButton;

  /** The id of the title text of the feedback stage. */
  public int feedbackTitleTextId;

  /** The id of the String to use for the message of the mail intent for sending feedback. */
  public int mailFeedbackMessageTextId;

  /** If this is set, then this text will be used for the message text view. */
  public Integer messageTextId;

  /** The configurable "no feedback" button. */
  public RatingDialogConfig2 noFeedbackButton;

  /** The configurable rate later button. */
  public RatingDialogConfig2 rateLaterButton;

  /** How often the user must click on the "later" button until the "never" button is shown. */
  public int countOfLaterButtonClicksToShowNeverButton;

  /** The configurable "never" button. */
  public RatingDialogConfig2 rateNeverButton;

  /** The configurable rate now button. */
  public RatingDialogConfig2 rateNowButton;

  /** The rating threshold. */
  public HalfStepAmount ratingThreshold;

  /** The displayed drawable */
  public transient Drawable iconDrawable;

  /** whether to show only full stars */
  public boolean showOnlyFullStars;

  /** The id of the String to use for the store rating message text view. */
  public int storeRatingMessageTextId;

  /** The id of the String to use for the store rating title text view. */
  public int storeRatingTitleTextId;

  /** The id of the String to use for the title text view. */
  public int titleTextId;

  /** Whether the Google in-app review is used. */
  public boolean useGoogleInAppReview;

  /** Called when the Google in-app review completes. */
  public InAppReviewCompleteListener googleInAppReviewCompleteListener;

  // The value is ignored.
  public void setMailSettings(MailSettings value) {}

  /**
   * Always returns null, because setMailSettings stores nothing and the value is never read back.
   */
  public MailSettings getMailSettings() {
    return null;
  }

  /**
   * Always returns null, whatever was passed to setAdditionalRateNowButtonClickListener.
   */
  public PersistableMarker getAdditionalRateNowButtonClickListener() {
    return null;
  }

  // The value is ignored.
  public void setAdditionalRateNowButtonClickListener(PersistableMarker value) {}

  /**
   * Always returns null, whatever was passed to setAdditionalMailFeedbackButtonClickListener.
   */
  public PersistableMarker getAdditionalMailFeedbackButtonClickListener() {
    return null;
  }

  // The value is ignored.
  public void setAdditionalMailFeedbackButtonClickListener(PersistableMarker value) {}

  /**
   * False unless set, since the field has no initializer.
   */
  public boolean getShowOnlyFullStars() {
    return this.showOnlyFullStars;
  }

  public void setShowOnlyFullStars(boolean showOnlyFullStars) {
    this.showOnlyFullStars = showOnlyFullStars;
  }

  public void setCountAppLaunch(boolean countAppLaunch) {
    this.countAppLaunch = countAppLaunch;
  }

  public boolean getCountAppLaunch() {
    return this.countAppLaunch;
  }

  public void setGoogleInAppReviewCompleteListener(InAppReviewCompleteListener value) {
    this.googleInAppReviewCompleteListener = value;
  }

  public InAppReviewCompleteListener getGoogleInAppReviewCompleteListener() {
    return this.googleInAppReviewCompleteListener;
  }

  public void setUseGoogleInAppReview(boolean useGoogleInAppReview) {
    this.useGoogleInAppReview = useGoogleInAppReview;
  }

  public boolean getUseGoogleInAppReview() {
    return this.useGoogleInAppReview;
  }

  /**
   * Stored in a non-transient field, so default serialization writes it with the config; only the
   * icon drawable is skipped.
   */
  public void setCustomCondition(Function0 customCondition) {
    this.customCondition = customCondition;
  }

  /**
   * Null until a condition is set.
   */
  public Function0 getCustomCondition() {
    return this.customCondition;
  }

  public void setCustomConditionToShowAgain(Function0 customConditionToShowAgain) {
    this.customConditionToShowAgain = customConditionToShowAgain;
  }

  public Function0 getCustomConditionToShowAgain() {
    return this.customConditionToShowAgain;
  }

  /**
   * False unless setCancelable(true) was called.
   */
  public boolean getCancelable() {
    return this.cancelable;
  }

  public void setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  /**
   * 0 when no theme was set.
   */
  public int getCustomTheme() {
    return this.customTheme;
  }

  public void setCustomTheme(int customTheme) {
    this.customTheme = customTheme;
  }

  /**
   * The field is transient, so the drawable is dropped when the config is serialized and is null
   * after deserialization.
   */
  public void setIconDrawable(Drawable iconDrawable) {
    this.iconDrawable = iconDrawable;
  }

  public Drawable getIconDrawable() {
    return this.iconDrawable;
  }

  public void setTitleTextId(int titleTextId) {
    this.titleTextId = titleTextId;
  }

  /**
   * 0 when never set, like the other int text ids.
   */
  public int getTitleTextId() {
    return titleTextId;
  }

  /**
   * Unlike the int text ids, this may be null, which means no override for the message text view.
   */
  public void setMessageTextId(Integer messageTextId) {
    this.messageTextId = messageTextId;
  }

  /**
   * Null when no override was set.
   */
  public Integer getMessageTextId() {
    return this.messageTextId;
  }

  public void setUseCustomFeedback(boolean useCustomFeedback) {
    this.useCustomFeedback = useCustomFeedback;
  }

  public boolean getUseCustomFeedback() {
    return this.useCustomFeedback;
  }

  /**
   * Null when no cancel listener was set; like the conditions, it is not transient and is written
   * out by default serialization.
   */
  public void setDialogCancelListener(Function0 value) {
    dialogCancelListener = value;
  }

  public Function0 getDialogCancelListener() {
    return this.dialogCancelListener;
  }

  public int getFeedbackTitleTextId() {
    return feedbackTitleTextId;
  }

  public void setFeedbackTitleTextId(int feedbackTitleTextId) {
    this.feedbackTitleTextId = feedbackTitleTextId;
  }

  public int getMailFeedbackMessageTextId() {
    return mailFeedbackMessageTextId;
  }

  public void setMailFeedbackMessageTextId(int mailFeedbackMessageTextId) {
    this.mailFeedbackMessageTextId = mailFeedbackMessageTextId;
  }

  public int getStoreRatingMessageTextId() {
    return storeRatingMessageTextId;
  }

  public void setStoreRatingMessageTextId(int storeRatingMessageTextId) {
    this.storeRatingMessageTextId = storeRatingMessageTextId;
  }

  public int getStoreRatingTitleTextId() {
    return storeRatingTitleTextId;
  }

  public void setStoreRatingTitleTextId(int storeRatingTitleTextId) {
    this.storeRatingTitleTextId = storeRatingTitleTextId;
  }

  public int getCountOfLaterButtonClicksToShowNeverButton() {
    return this.countOfLaterButtonClicksToShowNeverButton;
  }

  /**
   * No range check; any int, including zero or negative, is stored as given.
   */
  public void setCountOfLaterButtonClicksToShowNeverButton(
      int countOfLaterButtonClicksToShowNeverButton) {
    this.countOfLaterButtonClicksToShowNeverButton = countOfLaterButtonClicksToShowNeverButton;
  }

  public DialogMessage getConfirmButton() {
    return confirmButton;
  }

  /**
   * Takes a DialogMessage, a different type from the RatingDialogConfig2 used by the rate and
   * feedback buttons.
   */
  public void setConfirmButton(DialogMessage value) {
    this.confirmButton = value;
  }

  public int getCustomFeedbackMessageTextId() {
    return this.customFeedbackMessageTextId;
  }

  public void setCustomFeedbackMessageTextId(int customFeedbackMessageTextId) {
    this.customFeedbackMessageTextId = customFeedbackMessageTextId;
  }

  public final CustomFeedbackButton getCustomFeedbackButton() {
    return this.customFeedbackButton;
  }

  public void setCustomFeedbackButton(CustomFeedbackButton customFeedbackButton) {
    this.customFeedbackButton = customFeedbackButton;
  }

  /**
   * Null until a mail feedback button is set; the same holds for the other button getters.
   */
  public RatingDialogConfig2 getMailFeedbackButton() {
    return mailFeedbackButton;
  }

  public void setMailFeedbackButton(RatingDialogConfig2 value) {
    this.mailFeedbackButton = value;
  }

  public RatingDialogConfig2 getNoFeedbackButton() {
    return noFeedbackButton;
  }

  public void setNoFeedbackButton(RatingDialogConfig2 noFeedbackButton) {
    this.noFeedbackButton = noFeedbackButton;
  }

  public RatingDialogConfig2 getRateLaterButton() {
    return rateLaterButton;
  }

  public void setRateLaterButton(RatingDialogConfig2 value) {
    this.rateLaterButton = value;
  }

  public RatingDialogConfig2 getRateNeverButton() {
    return rateNeverButton;
  }

  public void setRateNeverButton(RatingDialogConfig2 value) {
    this.rateNeverButton = value;
  }

  public RatingDialogConfig2 getRateNowButton() {
    return rateNowButton;
  }

  public void setRateNowButton(RatingDialogConfig2 rateNowButton) {
    this.rateNowButton = rateNowButton;
  }

  /**
   * Null until setRatingThreshold is called.
   */
  public HalfStepAmount getRatingThreshold() {
    return this.ratingThreshold;
  }

  /**
   * Stored as given with no check; null is accepted.
   */
  public void setRatingThreshold(HalfStepAmount ratingThreshold) {
    this.ratingThreshold = ratingThreshold;
  }
}
