/*
 * Stores only a string resource id, so the serialized form carries the id, not the text.
 */
package unnamed;

import java.io.Serializable;

/** A button of the rating dialog: its text. Serializable with the dialog's options. */
public final class RatingDialogConfig2 implements Serializable {
    public final int textId;

    public RatingDialogConfig2(int textId) {
        this.textId = textId;
    }
}
