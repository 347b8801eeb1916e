/*
 * Base callback for inset animations. Subclasses must supply onStart and onProgress; onPrepare and
 * onEnd do nothing unless overridden.
 */
package unnamed;

import java.util.List;

public abstract class Transition2 {

    /**
     * The dispatch mode is fixed by the constructor, and getDispatchMode returns it unchanged.
     */
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    public static final int DISPATCH_MODE_STOP = 0;
    WindowInsetsCompat mDispachedInsets;
    private final int mDispatchMode;

    public Transition2(int i) {
        mDispatchMode = i;
    }

    public final int getDispatchMode() {
        return mDispatchMode;
    }

    public void onEnd(FractionInterpolator animation) {
    }

    public void onPrepare(FractionInterpolator animation) {
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List runningAnimations);

    public abstract InsetsBounds onStart(FractionInterpolator animation, InsetsBounds bounds);
}
