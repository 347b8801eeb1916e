/*
 * Touch listener on an anchor view that hands a drag over to a popup list once the finger leaves
 * the view. While not forwarding, ACTION_DOWN records the pointer and posts two PressRunnables,
 * one after the tap timeout and one after a delay between the tap and long-press timeouts; UP,
 * CANCEL or leaving the bounds cancels them. When onForwardingStarted then returns true, the
 * anchor is sent a synthetic cancel and later events are moved into the popup list's coordinates
 * and passed to its forwardTouchEvent. Subclasses supply the popup and decide whether forwarding
 * may start; detaching from the window resets the state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scaled pixels a move may go outside the view's bounds and still count as inside.
     */
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final View view;
    public PressRunnable pendingPressRunnable;
    public PressRunnable longPressRunnable;
    public boolean forwarding;
    /**
     * Pointer id taken from ACTION_DOWN; set to -1 on detach.
     */
    public int activePointerId;
    /**
     * Reused by every getLocationOnScreen call so no array is allocated per touch event.
     */
    public final int[] locationBuffer;

    public abstract boolean onForwardingStarted();

    public abstract ListPopupMenu getPopup();

    public ForwardingListener(View view) {
        this.view = view;
        this.view.setLongClickable(true);
        this.view.addOnAttachStateChangeListener(this);
        this.locationBuffer = new int[2];
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        this.touchSlop = (float) config.getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // halfway between the tap timeout and the long-press timeout
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.forwarding = false;
        this.activePointerId = -1;
        // Only the pending press callback is removed here; the long-press callback is left posted.
        if (this.pendingPressRunnable == null) return;
        this.view.removeCallbacks(this.pendingPressRunnable);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed;
        boolean active = this.forwarding;
        View anchor = this.view;
        if (active) {
            // Pass the event on to the popup's list, in its coordinates
            boolean forwarded = false;
            ListPopupMenu popup = getPopup();
            if (popup != null && popup.isShowing()) {
                DropDownListView listView = (DropDownListView) popup.getListView();
                if (listView != null && listView.isShown()) {
                    // A copy is offset rather than the incoming event, which the caller still
                    // owns; the copy is recycled once it has been forwarded.
                    MotionEvent childEvent = MotionEvent.obtainNoHistory(event);
                    int[] location = this.locationBuffer;
                    anchor.getLocationOnScreen(location);
                    childEvent.offsetLocation((float) location[0], (float) location[1]);
                    listView.getLocationOnScreen(location);
                    // Adding the anchor's screen position and subtracting the list's converts
                    // anchor-local coordinates to list-local ones. Example: anchor at y=200, list
                    // at y=300, event at y=50 gives 250 on screen and -50 in the list.
                    childEvent.offsetLocation((float) (-location[0]), (float) (-location[1]));
                    boolean handled = listView.forwardTouchEvent(childEvent, this.activePointerId);
                    childEvent.recycle();
                    int actionMasked = event.getActionMasked();
                    // Forwarding goes on only while the list handles the events and the gesture
                    // has not ended with UP or CANCEL.
                    forwarded = handled && actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL;
                }
            }
            // When forwarding stops, the popup is dismissed; with this class's dismissPopup, which
            // returns true, consumed becomes false, while an override returning false keeps
            // forwarding on.
            consumed = forwarded || !dismissPopup();
        } else {
            // Not forwarding yet: start once the pointer leaves the view
            boolean candidate = false;
            if (anchor.isEnabled()) {
                int actionMasked = event.getActionMasked();
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            int pid = this.activePointerId;
                            int index = event.findPointerIndex(pid);
                            // A negative index means the tracked pointer is not in this event, so
                            // the move is ignored.
                            if (index >= 0) {
                                float x = event.getX(index);
                                float y = event.getY(index);
                                float thr = this.touchSlop;
                                // Bounds are view-local and widened by the slop on each side.
                                // Example: width 100 and slop 8 accept x from -8 up to, but not
                                // including, 108.
                                boolean withinSlop = (x >= -thr && y >= -thr && x < (anchor.getRight() - anchor.getLeft()) + thr && y < (anchor.getBottom() - anchor.getTop()) + thr);
                                if (!withinSlop) {
                                    cancelPendingRunnables();
                                    // Keeps the parent from intercepting the rest of the gesture,
                                    // which now belongs to the popup.
                                    anchor.getParent().requestDisallowInterceptTouchEvent(true);
                                    candidate = this.onForwardingStarted();
                                }
                            }
                        } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                            cancelPendingRunnables();
                        }
                    } else {
                        cancelPendingRunnables();
                    }
                } else {
                    this.activePointerId = event.getPointerId(0);
                    PressRunnable pr = this.pendingPressRunnable;
                    if (pr == null) {
                        pr = new PressRunnable(this, 0);
                        this.pendingPressRunnable = pr;
                    }
                    anchor.postDelayed(pr, (long) this.tapTimeout);
                    PressRunnable lp = this.longPressRunnable;
                    if (lp == null) {
                        lp = new PressRunnable(this, 1);
                        this.longPressRunnable = lp;
                    }
                    anchor.postDelayed(lp, (long) this.longPressTimeout);
                }
            }
            if (candidate) {
                // cancel the gesture on the anchor view itself
                long now = SystemClock.uptimeMillis();
                MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                anchor.onTouchEvent(cancel);
                cancel.recycle();
            }
            consumed = candidate;
        }
        this.forwarding = consumed;
        // Also true when forwarding was active on entry, so the event that ends forwarding is
        // still consumed.
        return consumed || active;
    }

    public final void cancelPendingRunnables() {
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.pendingPressRunnable != null) {
            this.view.removeCallbacks(this.pendingPressRunnable);
        }
    }

    public boolean dismissPopup() {
        ListPopupMenu popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
