/*
 * Reacts to the outcome of an asynchronous font request for one of two kinds of target, chosen by
 * kind. Kind 0 holds a Chip: on success it re-applies the chip's text and requests layout and a
 * redraw, and on failure it does nothing. Any other kind holds a TextDrawableState: it is marked
 * textWidthDirty, and the Stateful in its delegateRef is reset if still present. A success that
 * resolved synchronously is ignored for these targets.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontRequestCallback extends SettingsHolder {
    /**
     * Cast according to kind: a Chip when kind is 0, otherwise a TextDrawableState.
     */
    public final Object target;
    public final int kind;

    public FontRequestCallback(Object chip, int kind) {
        super(0);
        this.kind = kind;
        this.target = chip;
    }

    private final void notifyRetrievalFailed(int reason) {}

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                {
                    TextDrawableState textDrawableState = (TextDrawableState) this.target;
                    textDrawableState.textWidthDirty = true;
                    Stateful stateful = (Stateful) textDrawableState.delegateRef.get();
                    if (stateful != null) {
                        stateful.reset();
                        return;
                    }
                    break;
                }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                // The text comes from the chip drawable when it draws text, otherwise from the
                // chip itself.
                chip.setText(chip.chipDrawable.shouldDrawText ? chip.chipDrawable.getText() : ((Chip) obj).getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (fontResolvedSynchronously) {
                    return;
                } else {
                    TextDrawableState textDrawableState = (TextDrawableState) obj;
                    textDrawableState.textWidthDirty = true;
                    Stateful stateful = (Stateful) textDrawableState.delegateRef.get();
                    if (stateful != null) {
                        stateful.reset();
                        return;
                    }
                }
                return;
        }
    }
}
