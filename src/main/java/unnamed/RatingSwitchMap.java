/*
 * Table from RatingAction ordinal to case numbers 1 to 4. Unlisted constants read 0, and so do
 * missing ones, since the NoSuchFieldError a missing constant raises is caught.
 */
package unnamed;

public abstract class RatingSwitchMap {
    public static final int[] $SwitchMap$unnamed$RatingAction;

    static {
        int[] iArr = new int[RatingAction.values().length];
        try {
            iArr[RatingAction.RATING_OVERVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RatingAction.RATING_STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RatingAction.FEEDBACK_MAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RatingAction.FEEDBACK_CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RatingAction = iArr;
    }
}
