/*
 * Relays a compound button's checked-state change to the listener stored on the given Chip, doing
 * nothing when none is set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The chip's listener is read on each event, so a listener replaced later takes effect.
     */
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Forward to the listener set on the chip, if any
        CompoundButton.OnCheckedChangeListener listener = chip.w;
        if (listener != null) {
            listener.onCheckedChanged(
                    button,
                    isChecked
            );
        }
    }
}
