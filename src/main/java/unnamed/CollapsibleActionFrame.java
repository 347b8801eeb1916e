/*
 * Wraps a CollapsibleActionView in a FrameLayout built from the view's own context, adds it as the
 * child and hands it back through getWrappedView.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements ActionViewWrapper {
    public final CollapsibleActionView actionView;

    public CollapsibleActionFrame(View view) {
        super(view.getContext());
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }

    public View getWrappedView() {
        return (View) this.actionView;
    }
}
