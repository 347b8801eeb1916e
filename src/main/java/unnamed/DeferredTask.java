/*
 * A Runnable whose work is chosen by kind, with varargs, vol and flag holding different objects
 * for each kind. Kind 0 posts a TaskAction to an executor, and kind 1 fetches the enter-transition
 * callback of one of two fragments. Kind 2 passes a transport to a subchannel's manager, and any
 * other kind completes a swipe-dismiss once dragging has stopped.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.Executor;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object varargs;
    public boolean flag;
    public final Object vol;

    /**
     * For kind 0, vol holds the executor and varargs the task source; run does not read flag for
     * this kind.
     */
    public DeferredTask(TaskSource transportContext, SerialExecutor executor) {
        this.kind = 0;
        this.varargs = transportContext;
        this.flag = false;
        this.vol = executor;
    }

    /**
     * Kind 1 stores first in vol and second in varargs, so run reads them crosswise; the map is
     * not stored.
     */
    public DeferredTask(FragmentHolder first, FragmentHolder second, boolean direction, IndexedMap map) {
        this.kind = 1;
        this.vol = first;
        this.varargs = second;
        this.flag = direction;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.varargs;
        Object obj2 = this.vol;
        switch (i) {
            case 0:
                ((Executor) obj2).execute(new TaskAction(this, 18));
                return;
            case 1:
                Fragment fragment = ((FragmentHolder) obj2).getFragment();
                Fragment fragment2 = ((FragmentHolder) obj).getFragment();
                TransitionLogger transitionLogger = Transitions.logger;
                // flag false selects the first holder's fragment, and true selects the second's.
                if (!this.flag) {
                    fragment.getEnterTransitionCallback();
                    return;
                } else {
                    fragment2.getEnterTransitionCallback();
                    return;
                }
            case 2:
                ((InternalSubchannel) obj).transportManager.handleTransport((InterceptingChannelProvider) obj2, this.flag);
                return;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) obj;
                View view = (View) obj2;
                DragHelper dragHelper = swipeDismissBehavior.a;
                // While the drag helper is still dragging, the task reposts itself for the next
                // animation frame and checks again. The view is hidden only after dragging stops,
                // and only when flag is set and a listener exists.
                if (dragHelper == null || !dragHelper.isDragging()) {
                    if (this.flag) {
                        DismissListener dismissListener = swipeDismissBehavior.b;
                        if (dismissListener != null) {
                            ((SecureRegexHelper) dismissListener).hideView(view);
                            return;
                        }
                        return;
                    }
                    return;
                }
                view.postOnAnimation(this);
                return;
        }
    }

    public DeferredTask(int index, Object first, boolean direction, Object second) {
        this.kind = index;
        this.varargs = first;
        this.vol = second;
        this.flag = direction;
    }
}
