/*
 * Holds the button's text resource id and its feedback callback; after deserialization the
 * callback is null, so the getter can return null.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

/** The rating dialog's "submit feedback" button: its text and what it does with the typed feedback. */
public final class CustomFeedbackButton implements Serializable {
    public int textId;
    /** Given the typed feedback; not kept when the options are serialized. */
    public transient Function1<String, ?> customFeedbackButtonClickListener;

    public Function1<String, ?> getCustomFeedbackButtonClickListener() {
        return customFeedbackButtonClickListener;
    }
}
