/*
 * Click action bound to one view, position and data: invoking it plays a haptic click on the view
 * first, then reports the position and data to the callback.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewAttachAction implements Function0 {
    public final ItemActionListener callback;
    public final PremiumActions data;
    public final int position;
    public final View view;

    public ViewAttachAction(View view, ItemActionListener callback, int position, PremiumActions data) {
        this.view = view;
        this.callback = callback;
        this.position = position;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        CustomTopBar.performHapticClick(this.view);
        int position = this.position;
        PremiumActions data = this.data;
        this.callback.onAction(position, data);
        // Returns UnitValue.INSTANCE whatever the callback did.
        return UnitValue.INSTANCE;
    }
}
