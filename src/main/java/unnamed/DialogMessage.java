package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Serializable, so textId is kept when the message is saved and restored.
 */
public final class DialogMessage implements Serializable {
    public int textId;
    /** Runs when the confirm button is pressed; not kept when the message is serialized. */
    public transient Function0<?> confirmButtonClickListener;

    public final Function0<?> getConfirmButtonClickListener() {
        return this.confirmButtonClickListener;
    }

    public final int getTextId() {
        return this.textId;
    }

    public final void setConfirmButtonClickListener(Function0<?> listener) {
        this.confirmButtonClickListener = listener;
    }

    public final void setTextId(int i) {
        this.textId = i;
    }
}
