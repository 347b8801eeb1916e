/*
 * A mutable holder for a transition's target view, name, values, window, scene state and animator;
 * every field starts null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/**
 * Holder for state kept during a transition.
 */
public final class TransitionHolder {
    public View     targetView;

    public String transitionName;

    public TransitionValues      transition;

    public WindowId windowId;

    public Event2  sceneState;

    public Animator   animator;

    public TransitionHolder() {
    }
}
