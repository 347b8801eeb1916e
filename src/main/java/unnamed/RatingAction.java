/*
 * Passed as a Serializable fragment argument, which every Java enum is; deserializing gives back
 * these same constant instances.
 */
package unnamed;

/**
 * The stages of the rating dialog (RatingDialogFragment, argument "DialogType"): the star rating
 * overview, the store prompt after a good rating, and the mail or custom feedback after a poor one.
 */
public enum RatingAction {
    RATING_OVERVIEW,
    RATING_STORE,
    FEEDBACK_MAIL,
    FEEDBACK_CUSTOM
}
