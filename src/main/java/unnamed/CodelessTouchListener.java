/*
 * A touch listener that logs a view event through its event mapping when a touch is released. It
 * then passes every touch on to the listener that was read from the anchor view at construction.
 * Both views are held weakly, so the listener does not keep them alive.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class CodelessTouchListener implements View.OnTouchListener {
    public final EventMapping analytics;
    /**
     * Weak references let the views be collected; once either one is gone, no event is logged.
     */
    public final WeakReference anchorRef;
    public final WeakReference targetRef;
    public final View.OnTouchListener delegate;
    /**
     * Starts true and is changed only through the codeless-logging setter.
     */
    public boolean enabled;

    public CodelessTouchListener(EventMapping eventMapping, View view, View view2) {
        this.analytics = eventMapping;
        this.anchorRef = new WeakReference(view2);
        this.targetRef = new WeakReference(view);
        this.delegate = ViewListenerUtils.existingTouchListener(view2);
        this.enabled = true;
    }

    public final boolean getSupportCodelessLogging() {
        return this.enabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // These calls throw at once if either argument is null.
        view.getClass();
        motionEvent.getClass();
        View view2 = (View) this.targetRef.get();
        View view3 = (View) this.anchorRef.get();
        // Action 1 is MotionEvent.ACTION_UP, so an event is logged once per completed tap and not
        // for down or move events.
        if (view2 != null && view3 != null && motionEvent.getAction() == 1) {
            AppUtil.logViewEvent(this.analytics, view2, view3);
        }
        View.OnTouchListener onTouchListener = this.delegate;
        // With no earlier listener it returns false, leaving the touch unconsumed for the view's
        // default handling.
        return onTouchListener != null ? onTouchListener.onTouch(view, motionEvent) : false;
    }

    public final void setSupportCodelessLogging(boolean z) {
        this.enabled = z;
    }
}
