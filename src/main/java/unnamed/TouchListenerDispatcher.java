/*
 * A touch listener with two modes chosen by kind. For kind 0 the target is a PopupHost: a down
 * event inside a showing popup schedules its dismiss runnable after 250 ms, and an up event
 * cancels it. For any other kind the target is a GestureDetector and the view must be Checkable.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                var host = (PopupHost) target;
                var dismissRunnable = host.dismissRunnable;
                var handler = host.handler;
                var popup = host.popupWindow;
                var action = event.getAction();
                var x = (int) event.getX();
                var y = (int) event.getY();

                // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. A down event outside the
                // popup's bounds, for example at x = -3, matches neither branch, so nothing is
                // posted or removed.
                if ((action == 0) && (popup != null) && popup.isShowing() &&
                        (x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight()))
                    handler.postDelayed(dismissRunnable, 250L);
                else if (action == 1)
                    handler.removeCallbacks(dismissRunnable);
                // This mode never consumes the event.
                return false;
            default:
                var checkable = (Checkable) view;
                var gestureDetector = (GestureDetector) target;
                // Short-circuit evaluation means the detector sees no events while the view is
                // unchecked. The result is the detector's answer only when the view is checked.
                return checkable.isChecked() && gestureDetector.onTouchEvent(event);
        }
    }
}
