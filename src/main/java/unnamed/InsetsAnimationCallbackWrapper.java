/*
 * Adapts the platform WindowInsetsAnimation callback to a Transition2 callback. Each platform
 * animation maps to one FractionInterpolator wrapper, created on first sight and kept in
 * animationMap until onEnd removes it. That way every callback for the same animation receives the
 * same wrapper object. onProgress refreshes each running wrapper's fraction and passes the
 * callback a read-only list of them. onStart wraps the platform bounds, lets the callback adjust
 * them, and converts the result back.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {
    public final Transition2 callback;
    public final HashMap animationMap = new HashMap();
    public ArrayList runningAnimations;
    public List animations;

    public InsetsAnimationCallbackWrapper(Transition2 callback) {
        // The dispatch mode comes from the wrapped callback, so the platform dispatches the way
        // that callback asks.
        super(callback.getDispatchMode());
        this.callback = callback;
    }

    public final FractionInterpolator getAnimationWrapper(WindowInsetsAnimation animation) {
        HashMap map = this.animationMap;
        FractionInterpolator wrapper = (FractionInterpolator) map.get(animation);
        if (wrapper == null) {
            // Its impl points back to the platform animation it wraps.
            wrapper = new FractionInterpolator(0, null, 0L);
            wrapper.impl = new PlatformAnimationWrapper(animation);
            map.put(animation, wrapper);
        }
        return wrapper;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        this.callback.onEnd(getAnimationWrapper(animation));
        // The entry is removed only after the callback has run, so onEnd still receives the same
        // wrapper as the earlier calls.
        this.animationMap.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        this.callback.onPrepare(getAnimationWrapper(animation));
    }

    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        // runningAnimations is reused across frames. It is created once, sized from the first
        // call, and cleared on later calls. animations is an unmodifiable view over it, so the
        // callback sees the current contents without a copy being made each frame.
        ArrayList arrayList = this.runningAnimations;
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList(runningAnimations.size());
            this.runningAnimations = arrayList2;
            this.animations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Iterates from last to first, so wrappers are added in the reverse of the platform's
        // order.
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(i);
            FractionInterpolator wrapper = getAnimationWrapper(animation);
            // Copies this frame's fraction onto the wrapper before the callback reads it.
            wrapper.setFraction(animation.getFraction());
            this.runningAnimations.add(wrapper);
        }
        aib insetsCompat = aib.d(null, insets);
        List list = this.animations;
        return this.callback.onProgress(insetsCompat, list).c();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        FractionInterpolator wrapper = getAnimationWrapper(animation);
        AnimationBounds animationBounds = new AnimationBounds(bounds);
        AnimationBounds startBounds = this.callback.onStart(wrapper, animationBounds);
        startBounds.getClass();
        BoundsBuilder.prepare();
        // Builds the platform Bounds from the lower and upper insets returned by the callback, not
        // the original bounds.
        return BoundsBuilder.build(startBounds.getLowerBound().toPlatformInsets(), startBounds.getUpperBound().toPlatformInsets());
    }
}
