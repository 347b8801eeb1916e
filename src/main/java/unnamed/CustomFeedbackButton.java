package unnamed;

import java.io.Serializable;

/** The rating dialog's "submit feedback" button: its text. */
public final class CustomFeedbackButton implements Serializable {
    public int textId;
}
