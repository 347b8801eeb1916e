package unnamed;

import java.io.Serializable;

/**
 * Serializable, so textId is kept when the message is saved and restored.
 */
public final class DialogMessage implements Serializable {
    public int textId;

    public final ConfirmClickListener getConfirmButtonClickListener() {
        return null;
    }

    public final int getTextId() {
        return this.textId;
    }

    public final void setConfirmButtonClickListener(ConfirmClickListener listener) {
    }

    public final void setTextId(int i) {
        this.textId = i;
    }
}
