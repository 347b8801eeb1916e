/*
 * Lets a view act as a nested scrolling child: it finds an ancestor willing to cooperate,
 * remembers it per input type, and forwards pre-scroll, scroll, pre-fling and fling events to it.
 * Type 0 uses nestedParentTouch and type 1 nestedParentNonTouch; other types have no stored
 * parent. A scroll starts with startNestedScroll, which stores the parent, and ends with
 * stopNestedScroll, which clears it. Parents implementing NestedScrollingParent2 or
 * NestedScrollingParent3 get the typed callbacks, while plain ViewParents only get type 0 events,
 * and a missing method there is logged instead of thrown.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

public final class NestedScrollingChildHelper {
    /**
     * Parent that accepted a type 1 nested scroll; null when none is active.
     */
    public ViewParent nestedParentNonTouch;
    /**
     * Parent that accepted a type 0 nested scroll; null when none is active.
     */
    public ViewParent nestedParentTouch;
    /**
     * While false, the four dispatch methods return false at once and startNestedScroll finds no
     * new parent, though it still returns true if a parent is already stored.
     */
    public boolean nestedScrollingEnabled;
    /**
     * Two-element scratch array, created on first need and used as the consumed output when a
     * caller passes null; it is shared across calls, so its contents hold only until the next
     * dispatch.
     */
    public int[] tempNestedScrollConsumed;
    public final View view;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    /**
     * Flings always go to the type 0 parent. Returns that parent's answer, or false when scrolling
     * is disabled, no parent is stored, or the parent lacks onNestedFling.
     */
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent nestedScrollParent = getNestedScrollParent(0);
            if (nestedScrollParent != null) {
                View view = this.view;
                try {
                    return nestedScrollParent.onNestedFling(view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + nestedScrollParent + " does not implement interface method onNestedFling", e);
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same rules as dispatchNestedFling, but asks the type 0 parent whether it takes the fling
     * before the child does.
     */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (this.nestedScrollingEnabled) {
            ViewParent nestedScrollParent = getNestedScrollParent(0);
            if (nestedScrollParent != null) {
                View view = this.view;
                try {
                    return nestedScrollParent.onNestedPreFling(view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + nestedScrollParent + " does not implement interface method onNestedPreFling", e);
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Offers dx and dy to the stored parent before the child scrolls; consumed receives what the
     * parent took, and offsetInWindow how far the view moved in its window meanwhile. Returns true
     * only if the parent consumed a nonzero amount on either axis.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        int startX;
        int startY;
        int[] parentConsumed;
        if (this.nestedScrollingEnabled) {
            ViewParent nestedScrollParent = getNestedScrollParent(type);
            if (nestedScrollParent == null) {
                return false;
            }
            // A zero delta on both axes skips the parent; offsetInWindow, if given, is zeroed and
            // the result is false.
            if (dx != 0 || dy != 0) {
                View view = this.view;
                if (offsetInWindow != null) {
                    // Records the window position before the parent acts, so the shift it causes
                    // can be worked out afterwards.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                // Without a caller array, the scratch array collects the parent's consumption so
                // the return value can still be computed.
                if (consumed == null) {
                    int[] temp = this.tempNestedScrollConsumed;
                    if (temp == null) {
                        temp = new int[2];
                        this.tempNestedScrollConsumed = temp;
                    }
                    parentConsumed = temp;
                } else {
                    parentConsumed = consumed;
                }
                // Reset before the call so the result reflects only what this parent writes, not
                // values left from an earlier dispatch.
                parentConsumed[0] = 0;
                parentConsumed[1] = 0;
                // Typed parents receive any type; a plain ViewParent receives only type 0, so a
                // type 1 pre-scroll sent to it consumes nothing and returns false.
                if (nestedScrollParent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2) nestedScrollParent).onNestedPreScroll(this.view, dx, dy, parentConsumed, type);
                } else if (type == 0) {
                    try {
                        nestedScrollParent.onNestedPreScroll(this.view, dx, dy, parentConsumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + nestedScrollParent + " does not implement interface method onNestedPreScroll", e);
                    }
                }
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // Example: a view at (100, 300) before and (100, 260) after gives an offset of
                    // (0, -40).
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return (parentConsumed[0] == 0 && parentConsumed[1] == 0) ? false : true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    /**
     * Reports to the stored parent what the child scrolled and what it left over. Returns true
     * whenever a parent exists and any of the four deltas is nonzero, whatever the parent does
     * with them.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        int startX;
        int startY;
        if (this.nestedScrollingEnabled) {
            ViewParent nestedScrollParent = getNestedScrollParent(type);
            if (nestedScrollParent == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                View view = this.view;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                // With no caller array, the scratch array is zeroed and used, so a
                // NestedScrollingParent3 always has somewhere to write.
                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                if (nestedScrollParent instanceof NestedScrollingParent3) {
                    ((NestedScrollingParent3) nestedScrollParent).onNestedScroll(this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                } else {
                    // Parents without NestedScrollingParent3 cannot report consumption, so all
                    // unconsumed distance is counted as consumed; for example, consumed (0, 0)
                    // with dyUnconsumed 25 becomes (0, 25).
                    consumed[0] = consumed[0] + dxUnconsumed;
                    consumed[1] = consumed[1] + dyUnconsumed;
                    if (nestedScrollParent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) nestedScrollParent).onNestedScroll(this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            nestedScrollParent.onNestedScroll(this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + nestedScrollParent + " does not implement interface method onNestedScroll", e);
                        }
                    }
                }
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return true;
            }
            // All four deltas are zero: nothing is sent, offsetInWindow, if given, is zeroed, and
            // the result is false.
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    /**
     * Type 0 selects the touch parent and type 1 the non-touch parent; any other value returns
     * null, which makes the scroll dispatches return false.
     */
    public final ViewParent getNestedScrollParent(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nestedParentNonTouch;
        }
        return this.nestedParentTouch;
    }

    public final boolean hasNestedScrollParent(int type) {
        return getNestedScrollParent(type) != null;
    }

    /**
     * Walks up from the view's parent until an ancestor agrees to nested scrolling for these axes
     * and type, then stores it and tells it the scroll was accepted. Returns true at once if a
     * parent is already stored for this type, even while scrolling is disabled.
     */
    public final boolean startNestedScroll(int axes, int type) {
        boolean onStartNestedScroll;
        if (hasNestedScrollParent(type)) {
            return true;
        }
        if (this.nestedScrollingEnabled) {
            View view = this.view;
            ViewParent parent = view.getParent();
            View child = view;
            // child tracks the ancestor's direct child on the path, so each ancestor learns which
            // of its children holds the scrolling view.
            while (parent != null) {
                boolean isParent2 = parent instanceof NestedScrollingParent2;
                if (isParent2) {
                    onStartNestedScroll = ((NestedScrollingParent2) parent).onStartNestedScroll(child, view, axes, type);
                } else if (type == 0) {
                    try {
                        onStartNestedScroll = parent.onStartNestedScroll(child, view, axes);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onStartNestedScroll", e);
                        onStartNestedScroll = false;
                    }
                } else {
                    // A plain ViewParent cannot take a type other than 0, so the walk moves on to
                    // its ancestors.
                    onStartNestedScroll = false;
                }
                if (onStartNestedScroll) {
                    // Only types 0 and 1 are stored; for any other type the accepting parent is
                    // still notified and true is returned, but nothing is remembered, so later
                    // dispatches find no parent.
                    if (type != 0) {
                        if (type == 1) {
                            this.nestedParentNonTouch = parent;
                        }
                    } else {
                        this.nestedParentTouch = parent;
                    }
                    if (isParent2) {
                        ((NestedScrollingParent2) parent).onNestedScrollAccepted(child, view, axes, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScrollAccepted(child, view, axes);
                        } catch (AbstractMethodError acceptError) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScrollAccepted", acceptError);
                        }
                    }
                    return true;
                }
                // A parent that is not a View is still walked through but never becomes child.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
            return false;
        }
        return false;
    }

    /**
     * Tells the stored parent the scroll ended, then clears it; with no parent stored nothing
     * happens, so a second call has no effect.
     */
    public final void stopNestedScroll(int type) {
        ViewParent nestedScrollParent = getNestedScrollParent(type);
        if (nestedScrollParent != null) {
            if (nestedScrollParent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) nestedScrollParent).onStopNestedScroll(this.view, type);
            } else {
                if (type == 0) {
                    try {
                        nestedScrollParent.onStopNestedScroll(this.view);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + nestedScrollParent + " does not implement interface method onStopNestedScroll", e);
                    }
                }
            }
            if (type != 0) {
                if (type == 1) {
                    this.nestedParentNonTouch = null;
                    return;
                }
                return;
            }
            this.nestedParentTouch = null;
        }
    }

    /**
     * Whenever the flag is currently true, the view's stopNestedScroll runs before the new value
     * is set, even if enabled is true again.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        if (this.nestedScrollingEnabled) {
            WeakHashMap weakHashMap = ViewCompatTagStore.tags;
            this.view.stopNestedScroll();
        }
        this.nestedScrollingEnabled = enabled;
    }

    /**
     * Same lazy allocation as in dispatchNestedPreScroll; the caller zeroes the array before use.
     */
    private final int[] getTempNestedScrollConsumed() {
        if (this.tempNestedScrollConsumed == null) {
            this.tempNestedScrollConsumed = new int[2];
        }
        return this.tempNestedScrollConsumed;
    }
}
